/*
 * The id of the draft review that an email request created.
 */
package com.pelvatia.mobile.api.gateway.review.vo

data class CreateEmailRequestReviewResponse(val draftReviewId: Long)
