/*
 * Models the states a recommendations screen can be in; only Success and SuccessDismissed carry a
 * UiState, while Loading, Error and SuccessCompleted are data objects with no payload.
 */
package com.norrino.pros.recommendations.data

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed class RecommendationState {
    data object Loading : RecommendationState()
    data object Error : RecommendationState()
    data class Success(val uiState: UiState) : RecommendationState()
    data object SuccessCompleted : RecommendationState()
    data class SuccessDismissed(val uiState: UiState) : RecommendationState()
}
