/*
 * Asks a customer by text for a review, optionally tied to a showcase.
 */
package com.pelvatia.mobile.api.gateway.review.vo

data class CreateSMSRequestReviewRequest(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val request: ReviewRequest,
    val showcaseId: Long?
)
