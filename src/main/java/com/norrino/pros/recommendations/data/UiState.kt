/*
 * Carries the text and count for a view-all control, defaulting to an empty text and zero.
 */
package com.norrino.pros.recommendations.data

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UiState(
    val viewAllText: String = "",
    val viewAllSize: Int = 0
)
