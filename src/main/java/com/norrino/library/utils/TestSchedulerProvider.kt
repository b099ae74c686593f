/*
 * SchedulerProvider for tests that returns one shared TestScheduler for all three kinds of work,
 * so queued work runs only when the test advances it.
 */
package com.norrino.library.utils

import io.reactivex.schedulers.TestScheduler

class TestSchedulerProvider(val testScheduler: TestScheduler = TestScheduler())
    : SchedulerProvider {
    override fun ui(): TestScheduler {
        return testScheduler
    }

    override fun computation(): TestScheduler {
        return testScheduler
    }

    override fun io(): TestScheduler {
        return testScheduler
    }
}
