package com.pelvatia.sp.ui.reviewdetails

import com.pelvatia.mobile.api.gateway.review.vo.Review
import com.pelvatia.mobile.core.navigation.NavigateTo

/** Opens one review: the review itself when the caller has it, else only its id, and it loads. */
data class ToReviewDetailsScreen(val review: Review? = null, val reviewId: Long? = null) : NavigateTo(ReviewDetailsScreen)
