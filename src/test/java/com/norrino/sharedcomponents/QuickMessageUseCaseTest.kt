/*
 * Tests whether QuickMessageUseCase offers a quick message after a call, using message counts per
 * lead from an in-memory repository. A message is offered only when the call is under thirty
 * seconds, or there is no call log, and the lead has no messages or no count yet.
 */
package com.norrino.sharedcomponents

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class QuickMessageUseCaseTest {

    /** The host's message counts: lead 7 has two messages, lead 8 none, lead 9 has no count yet. */
    private val counts = object : MessageCountRepository {
        // emptyFlow for lead 9 means the count flow ends without any value.
        override fun observeMessageCount(consumerId: Long) = when (consumerId) {
            7L -> flowOf(2L)
            8L -> flowOf(0L)
            else -> emptyFlow()
        }
    }
    private val useCase = QuickMessageUseCase(counts, Dispatchers.IO)

    /**
     * call(s) ends 1 ms short of s seconds: call(30) lasts 29 999 ms and counts as under thirty
     * seconds, while call(31), at 30 999 ms, does not.
     */
    private fun call(seconds: Long) = PhoneCallLog(startTimestamp = 1_000, endTimestamp = 1_000 + seconds * 1000 - 1)

    @Test
    fun aCallUnderThirtySecondsToALeadWithNoMessagesOffersTheQuickMessage() = runBlocking {
        assertTrue(useCase.shouldSendQuickMessage(8, call(30)))
        // A null call log still offers the message when the lead's count flow emits nothing.
        assertTrue(useCase.shouldSendQuickMessage(9, null))
        assertFalse(useCase.shouldSendQuickMessage(8, call(31)))
        // Lead 7 already has 2 messages, so even a 5-second call gets no offer.
        assertFalse(useCase.shouldSendQuickMessage(7, call(5)))
    }
}
