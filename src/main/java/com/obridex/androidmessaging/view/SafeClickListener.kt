/*
 * Ignores clicks that come within allowedTimeBetweenClicks milliseconds of the last accepted click
 * and passes all other clicks to onSafeClick.
 */
package com.obridex.androidmessaging.view

import android.os.SystemClock
import android.view.View

/**
 * Custom OnClickListener to prevent rapidly tapping views
 */
class SafeClickListener(
    private val allowedTimeBetweenClicks: Int = 1000,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {

    private var lastTimeClicked: Long = 0

    override fun onClick(v: View?) {
        // For example, with a click accepted at 5000 ms, a click at 5600 ms is dropped. Dropped
        // clicks do not reset the timer.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < allowedTimeBetweenClicks) {
            return
        }

        lastTimeClicked = SystemClock.elapsedRealtime()
        v?.let(onSafeClick)
    }
}
