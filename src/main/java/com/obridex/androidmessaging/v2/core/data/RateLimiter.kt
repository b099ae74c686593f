package com.obridex.androidmessaging.v2.core.data

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds

/**
 * Ensures that no more than [maxRequests] may be made per [refillDuration].
 * If all the tokens are exhausted, waits until they're refilled.
 */
public class RateLimiter(
    private val maxRequests: Int,
    private val refillDuration: Duration,
    private val nanoTime: () -> Long = System::nanoTime
) {
    private var tokens: Int = maxRequests
    private val mutex = Mutex()
    private var lastRefillTimeNanos: Long = nanoTime()

    private fun refillTokens() {
        // The whole bucket refills at once after a full refillDuration. For example, with 3
        // requests per second, a fourth call within that second waits until the second ends.
        if (nanoTime() - lastRefillTimeNanos >= refillDuration.inWholeNanoseconds) {
            tokens = maxRequests
            lastRefillTimeNanos = nanoTime()
        }
    }

    public suspend fun awaitRateLimit() {
        // The lock stays held during the delay, so later callers queue behind the waiting one.
        mutex.withLock {
            refillTokens()

            if (tokens <= 0) {
                // We've exhausted the bucket. Suspend this coroutine until we can refill.
                val timeSinceRefill = (nanoTime() - lastRefillTimeNanos).nanoseconds
                val waitForRefillTime = refillDuration - timeSinceRefill
                delay(waitForRefillTime)
                refillTokens()
            }
            tokens--
        }
    }
}
