/*
 * Two progress bar display states, chosen from XML by declaration order.
 */
package com.norrino.pros.views

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class MultiphaseProgressBarState(value: Int) {
    POSITIVE(0),
    NEGATIVE(1)
}
