/*
 * Sealed set of one-shot events the too-slow view model emits, with Close as its only case.
 */
package com.norrino.pros.opportunityleads.too_slow

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed class TooSlowEvent {
    @Instrumented
    data object Close : TooSlowEvent()
}
