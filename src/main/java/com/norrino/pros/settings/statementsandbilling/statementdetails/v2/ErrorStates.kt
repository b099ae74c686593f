/*
 * Names three error kinds: generic, fallback and empty.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.v2

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class ErrorStates {
    GENERIC,
    FALLBACK,
    EMPTY
}
