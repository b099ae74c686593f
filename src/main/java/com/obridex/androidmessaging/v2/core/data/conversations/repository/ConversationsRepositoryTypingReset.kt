/*
 * Clears a participant's typing flag in the cached participants table, found by its sid.
 */
package com.obridex.androidmessaging.v2.core.data.conversations.repository

import com.twilio.conversations.Participant

internal fun ConversationsRepository.resetTypingState(participant: Participant) {
    cache.participantsDao()
        .updateIsTyping(participant.sid, false)
}
