/*
 * Measures elapsed milliseconds with pause support, treating zero in each field as "not set".
 * start begins timing, pause and unpause subtract paused spans, and stop returns the elapsed value
 * and then clears every field through reset.
 */
package com.obridex.androidmessaging.v2.core.data.analytics

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class Timer {

    private var startTime = 0L
    private var pausedStartTime = 0L
    private var totalPausedTime = 0L

    val isRunning: Boolean
        get() = startTime > 0L

    val elapsedTime: Long
        get() {
            if (!isRunning) {
                return 0L
            }

            return if (isPaused) {
                val currentTime = System.currentTimeMillis()
                val elapsedWithPause = currentTime - startTime
                val pausedTime = currentTime - pausedStartTime
                // Example: start 1000, paused at 1500, now 1800, no earlier pauses gives 800 - 300
                // - 0 = 500, so a live pause adds no time.
                elapsedWithPause - pausedTime - totalPausedTime
            } else {
                System.currentTimeMillis() - startTime - totalPausedTime
            }
        }

    val isPaused: Boolean
        get() = pausedStartTime > 0

    fun start() {
        // Repeated calls keep the first start time.
        if (isRunning) {
            return
        }

        startTime = System.currentTimeMillis()
    }

    fun reset() {
        startTime = 0L
        pausedStartTime = 0L
        totalPausedTime = 0L
    }

    fun stop(): Long {
        if (!isRunning) {
            return 0
        }

        val elapsed = elapsedTime
        reset()

        return elapsed
    }

    fun pause() {
        if (!isRunning || isPaused) {
            return
        }

        pausedStartTime = System.currentTimeMillis()
    }

    fun unpause() {
        if (!isRunning || !isPaused) {
            return
        }

        val currentPauseTime = System.currentTimeMillis() - pausedStartTime
        // Accumulates each finished pause so later reads subtract it.
        totalPausedTime += currentPauseTime
        pausedStartTime = 0L
    }
}
