/*
 * Two-state flag telling whether a load is running or idle.
 */
package com.norrino.pros.creditreport.state

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class Loading {
    IDLE,
    LOADING
}
