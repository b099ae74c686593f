/*
 * Removes a participant's cached row, then checks its identity to decide whether its conversation
 * is deleted or re-synced.
 */
package com.obridex.androidmessaging.v2.core.data.conversations.repository

import com.twilio.conversations.Participant

internal suspend fun ConversationsRepository.participantRemoved(
    participant: Participant
) {
    // Without a sid, nothing is deleted and the conversation stays untouched.
    val participantSid = participant.sid ?: return
    cache.participantsDao().delete(participantSid)

    // The participant row is already gone here, even if these lookups return early.
    val conversation = participant.conversation ?: return
    val conversationSid = conversation.sid ?: return
    val identity = conversationsClientManager.getConversationsClient().myIdentity ?: ""

    // When the current user left, the whole conversation is dropped from the cache
    if (participant.identity == identity) {
        cache.conversationsDao().delete(conversationSid)
    } else {
        insertOrUpdateConversation(conversationSid)
    }
}
