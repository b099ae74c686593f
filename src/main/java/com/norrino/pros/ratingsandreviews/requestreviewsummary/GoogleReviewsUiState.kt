/*
 * Immutable display state for a Google reviews section, holding two flags and the header,
 * subheader and button text.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary

data class GoogleReviewsUiState(
    val isImportShowGoogleReviews: Boolean = true,
    val isGoogleReviewsSectionVisible: Boolean = false,
    val addGoogleReviewsHeaderText: String = "",
    val addGoogleReviewsSubHeaderText: CharSequence = "",
    val importGoogleReviewsButtonText: String = ""
)
