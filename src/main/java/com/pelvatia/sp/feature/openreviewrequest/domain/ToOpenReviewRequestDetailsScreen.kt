package com.pelvatia.sp.feature.openreviewrequest.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.openreviewrequest.ui.details.OpenReviewRequestDetailsScreen

/** Opens the details of one requested review. */
data class ToOpenReviewRequestDetailsScreen(val requestedReview: RequestedReview) : NavigateTo(OpenReviewRequestDetailsScreen)
