/*
 * Immutable holder for five display strings, each empty by default, so UiState() needs no
 * arguments.
 */
package com.norrino.pros.opportunityleads.lead_accepted

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UiState(
    val wantToConnect: String = "",
    val taskDescription: String = "",
    val location: String = "",
    val textButton: String = "",
    val leadChargeText: String = ""
)
