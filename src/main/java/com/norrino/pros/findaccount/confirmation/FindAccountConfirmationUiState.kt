/*
 * Holds the confirmation screen's header and instruction text; both default to empty.
 */
package com.norrino.pros.findaccount.confirmation

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class FindAccountConfirmationUiState(
    val headerText: String = "",
    val instructions: CharSequence = "",
)
