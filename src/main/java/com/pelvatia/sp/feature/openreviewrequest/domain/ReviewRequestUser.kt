package com.pelvatia.sp.feature.openreviewrequest.domain

/** The customer a review was requested from. */
data class ReviewRequestUser(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?
)
