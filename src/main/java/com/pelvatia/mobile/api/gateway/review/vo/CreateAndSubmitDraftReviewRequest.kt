/*
 * Wraps the review to create as a draft and submit in one call.
 */
package com.pelvatia.mobile.api.gateway.review.vo

data class CreateAndSubmitDraftReviewRequest(val review: ReviewRequest)
