/*
 * The id of the review created by submitting a draft.
 */
package com.pelvatia.mobile.api.gateway.review.vo

data class SubmitDraftReviewResponse(val reviewId: Long)
