package com.norrino.pros.utilities

import android.os.SystemClock
import android.view.View

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SafeClickListener(
        private var defaultInterval: Int = 2000,
        private val onSafeClick: (View) -> Unit
) : View.OnClickListener {

    /***
     this method is called whenever the listener is clicked. It checks the elapsed time (current - last recorded) since
     last click. If the elapsed time is at least defaultInterval it allows the click to be processed. Else the click
     is ignored.
     */
    private var lastTimeClicked: Long = 0
    override fun onClick(v: View) {
        // Taps within defaultInterval ms of the last accepted tap are dropped. With 2000, a tap
        // 1500 ms later is ignored.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        // Only accepted taps restart the window, so rapid repeated taps cannot extend it.
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
