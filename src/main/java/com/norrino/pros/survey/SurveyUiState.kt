/*
 * Immutable survey screen state that starts visible and loading, with the positive button
 * disabled.
 */
package com.norrino.pros.survey

data class SurveyUiState(
    val subtitle: String = "",
    val isVisible: Boolean = true,
    val positiveButtonEnabled: Boolean = false,
    val loadingState: LoadingState = LoadingState.LOADING
)
