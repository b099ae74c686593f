/*
 * Holds three visibility flags, all false by default, plus a default-constructed ErrorState.
 */
package com.norrino.pros.ratingsandreviews.importreview.importbusiness

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UiState(
    val closeButtonVisibility: Boolean = false,
    val shimmerVisibility: Boolean = false,
    val showNoReviewsBanner : Boolean = false,
    val errorState: ErrorState = ErrorState()
)
