/*
 * Marks a participant as typing in the cached participants table, keyed by its sid.
 */
package com.obridex.androidmessaging.v2.core.data.conversations.repository

import com.twilio.conversations.Participant

internal suspend fun ConversationsRepository.participantTypingStarted(
    participant: Participant
) {
    cache.participantsDao().updateIsTyping(participant.sid, true)
}
