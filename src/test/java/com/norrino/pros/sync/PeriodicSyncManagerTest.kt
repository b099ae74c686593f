/*
 * Checks PeriodicSyncManager's ticker against a TestScheduler. It emits no ticks before resume and
 * one every 15 minutes while resumed. While paused it emits nothing, and after a pause it waits
 * only for the unfinished part of the interrupted period before the next tick. The joda clock is
 * pointed at the scheduler's virtual time, and reset() restores the system clock after each test.
 */
package com.norrino.pros.sync

import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PeriodicSyncManagerTest {

    private val scheduler = TestScheduler()
    private val manager = PeriodicSyncManager()

    private fun advanceMinutes(minutes: Long) = scheduler.advanceTimeBy(minutes, TimeUnit.MINUTES)

    @After
    fun reset() = DateTimeUtils.setCurrentMillisSystem()

    @Test
    fun ticksOnlyWhileResumedAndFinishesThePausedIntervalOnResume() {
        // Any time read through joda now moves only when advanceMinutes moves the scheduler.
        DateTimeUtils.setCurrentMillisProvider { scheduler.now(TimeUnit.MILLISECONDS) }
        val ticks = manager.createTicker(15, TimeUnit.MINUTES, scheduler, "leads").test()

        // Thirty minutes pass before any resume, and no tick arrives: the ticker starts paused.
        advanceMinutes(30)
        ticks.assertNoValues()

        manager.resume()
        advanceMinutes(15)
        ticks.assertValues(0L)

        // Paused five minutes after a tick: ten minutes of the period are left.
        advanceMinutes(5)
        manager.pause()
        advanceMinutes(60)
        ticks.assertValues(0L)

        manager.resume()
        // Nine of the ten remaining minutes: still one tick.
        advanceMinutes(9)
        assertEquals(1, ticks.valueCount())
        // The tenth minute finishes the interrupted period, so tick 1 arrives; the regular
        // 15-minute spacing then resumes for tick 2.
        advanceMinutes(1)
        ticks.assertValues(0L, 1L)
        advanceMinutes(15)
        ticks.assertValues(0L, 1L, 2L)

        ticks.dispose()
    }
}
