/*
 * Caches a participant with its resolved user, then refreshes the conversation it belongs to
 * through insertOrUpdateConversation.
 */
package com.obridex.androidmessaging.v2.core.data.conversations.repository

import com.obridex.androidmessaging.v2.core.data.toEntity
import com.twilio.conversations.Participant

internal suspend fun ConversationsRepository.participantSync3(
    participant: Participant
) {
    val client = conversationsClientManager.getConversationsClient()
    val dao = cache.participantsDao()
    // An identity equal to the client's own uses myUser, and any other is fetched and subscribed.
    val myUser = when (participant.identity) {
        client.myIdentity -> client.myUser
        else -> {
            participant.getAndSubscribeUser()
        }
    }
    dao.insertOrReplace(participant.toEntity(user = myUser))

    // Without a conversation or sid, the method ends after writing only the participant.
    val conversation = participant.conversation ?: return
    val conversationSid = conversation.sid ?: return
    insertOrUpdateConversation(conversationSid)
}
