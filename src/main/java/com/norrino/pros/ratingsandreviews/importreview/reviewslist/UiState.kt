/*
 * Holds the reviews list screen's view flags and error details as one immutable value; defaults
 * show the add-review and back buttons and hide shimmer, error and loading.
 */
package com.norrino.pros.ratingsandreviews.importreview.reviewslist

import com.norrino.pros.ratingsandreviews.importreview.importbusiness.ErrorState

data class UiState(
    val showShimmer: Boolean = false,
    val addReviewVisibility: Boolean = true,
    val errorViewVisibility: Boolean = false,
    val showAddReviewsLoading: Boolean = false,
    val backButtonVisibility: Boolean = true,
    val errorState: ErrorState = ErrorState()
)
