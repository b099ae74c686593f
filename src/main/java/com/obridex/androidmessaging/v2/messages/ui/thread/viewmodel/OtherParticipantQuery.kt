package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

/**
 * Pairs the two values used to query the other participant.
 */
private object OtherParticipantQuery : suspend (String, String) -> Pair<String, String> {
    /**
     * Order is kept: p1 becomes first and p2 becomes second.
     */
    override suspend fun invoke(p1: String, p2: String): Pair<String, String> =
        Pair(p1, p2)
}
