/*
 * Immutable screen state; the loading flag and submit button both start false.
 */
package com.norrino.pros.migration.chooseemail

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UiState(
    val isLoading: Boolean = false,
    val submitButtonEnabled: Boolean = false
)
