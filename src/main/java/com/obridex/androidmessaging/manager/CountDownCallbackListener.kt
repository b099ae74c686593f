/*
 * Counts completions down from a start value on an atomic counter and calls the listener's
 * onSuccess with the starting count once the counter reaches zero; onError is not called here.
 */
package com.obridex.androidmessaging.manager

import java.util.concurrent.atomic.AtomicInteger

import timber.log.Timber

internal class CountDownCallbackListener(
        val startingCount: Int,
        val callbackListener: MMCallbackListener<in Int>) {

    val counter = AtomicInteger(startingCount)

    init {
        Timber.i("Starting Count: $startingCount")
    }

    fun countDown(): Int {
        val decrementAndGet = counter.decrementAndGet()

        // Only the decrement landing exactly on zero fires, so extra calls go negative silently
        // and a startingCount of 0 never fires.
        if (decrementAndGet == 0) {
            onCountFinished()
        }

        return decrementAndGet
    }

    private fun onCountFinished() {
        //TODO Handle Error conditions, if needed
        callbackListener.onSuccess(startingCount)
    }
}
