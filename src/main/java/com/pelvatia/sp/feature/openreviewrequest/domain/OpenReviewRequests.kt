package com.pelvatia.sp.feature.openreviewrequest.domain

/** One page of the SP's open review requests; total counts them all. */
data class OpenReviewRequests(
    val total: Int,
    val openRequests: List<RequestedReview>
)
