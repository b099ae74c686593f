/*
 * Immutable countdown stage: elapsed interval, timer and text color resource ids, and expiry text.
 */
package com.norrino.pros.instantconnect

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R

@Instrumented
data class CountDownStep(
    val elapsedTimerInterval: Float = 0f,
    val timerColor: Int = R.color.denim,
    val textColor: Int = R.color.haOrange,
    val timeExpireText: String = ""
)
