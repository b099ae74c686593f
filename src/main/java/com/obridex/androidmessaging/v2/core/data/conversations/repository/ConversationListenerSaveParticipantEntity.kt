/*
 * Fetches and subscribes the participant's user first, since toEntity needs it, then writes the
 * entity through insertOrReplace; no conversation update follows.
 */
package com.obridex.androidmessaging.v2.core.data.conversations.repository

import com.obridex.androidmessaging.v2.core.data.toEntity
import com.twilio.conversations.Participant

private class ConversationListenerSaveParticipantEntity(
	private val participant: Participant,
	private val repository: ConversationsRepository,
) {
	suspend operator fun invoke() {
		val user = participant.getAndSubscribeUser()
		repository.cache.participantsDao().insertOrReplace(participant.toEntity(true, user))
	}
}
