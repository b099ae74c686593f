/*
 * Pairs a tasks text with its loading state; by default the text is empty and the state is
 * LOADING.
 */
package com.norrino.pros.settings.manageleadvolume

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ServicesAndTasksUiState(
    val tasksValue: String = "",
    val loadingState: LoadingState = LoadingState.LOADING,
)
