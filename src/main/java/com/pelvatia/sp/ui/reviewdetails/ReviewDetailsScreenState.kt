/*
 * Holds the review details screen's loaded review, its id, and loading and error flags.
 */
package com.pelvatia.sp.ui.reviewdetails

import com.pelvatia.mobile.api.gateway.review.vo.Review

data class ReviewDetailsScreenState(
    val review: Review? = null,
    val reviewId: Long? = null,
    val isLoading: Boolean = false,
    val isLoadingError: Boolean = false,
)
