/*
 * Fetches and subscribes the participant's user, writes the participant with it to the cache, then
 * updates the conversation it belongs to.
 */
package com.obridex.androidmessaging.v2.core.data.conversations.repository

import com.obridex.androidmessaging.v2.core.data.toEntity
import com.twilio.conversations.Participant

private class ConversationListenerSaveParticipant3(
	private val participant: Participant,
	private val repository: ConversationsRepository,
) {
	suspend operator fun invoke() {
		val user = participant.getAndSubscribeUser()
		repository.cache.participantsDao().insertOrReplace(participant.toEntity(user = user))
		// Skipped when the conversation or its sid is null; the participant row is already saved
		// by then.
		participant.conversation?.sid?.let { repository.insertOrUpdateConversation(it) }
	}
}
