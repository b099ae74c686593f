/*
 * Asks a customer by email for a review; the phone number is optional.
 */
package com.pelvatia.mobile.api.gateway.review.vo

data class CreateEmailRequestReviewRequest(
    val firstName: String,
    val lastName: String,
    val emailAddress: String,
    val phoneNumber: String?,
    val review: ReviewRequest
)
