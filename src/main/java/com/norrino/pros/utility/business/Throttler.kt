package com.norrino.pros.utility.business

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay

/**
 * Class to throttle a set of operations
 * @param interval the time in ms to limit
 * operations in
 */
class Throttler(private val interval: Long = 10_000) {
    private var canPerform = AtomicBoolean(true)

    suspend fun perform(action: suspend () -> Unit) {
        // Atomically claims the slot; calls made while it is taken are dropped, not queued.
        if (!canPerform.getAndSet(false)) {
            return
        }
        // If action throws or the caller is cancelled, the slot is released at once.
        try {
            action()
            delay(interval)
        } finally {
            canPerform.set(true)
        }
    }

    fun reset() {
        canPerform.set(true)
    }
}
