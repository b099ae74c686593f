/*
 * Marks which onboarding button, primary or secondary, started a permission dialog.
 */
package com.norrino.pros.onboarding.pagetypehandlers

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class BUTTON_FLOW {
    PRIMARY,
    SECONDARY
}
