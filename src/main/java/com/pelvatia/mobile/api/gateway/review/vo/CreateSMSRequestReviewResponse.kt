package com.pelvatia.mobile.api.gateway.review.vo

/** The link to the draft review, which the text message carries. */
data class CreateSMSRequestReviewResponse(val draftReviewId: Long, val draftReviewUrl: String)
