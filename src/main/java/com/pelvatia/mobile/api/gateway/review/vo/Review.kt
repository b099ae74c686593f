package com.pelvatia.mobile.api.gateway.review.vo

import org.threeten.bp.ZonedDateTime

/**
 * A member's review of a service provider. ratingMap is not sent by the gateway: RealReviewGatewayApi
 * fills it from ratings, keyed by the lower-cased rating type.
 */
data class Review(
    val reviewId: Long,
    val reportDate: ZonedDateTime,
    val member: Member?,
    val workCompleted: Boolean,
    val dateOfService: ZonedDateTime?,
    val costOfService: Double?,
    val willHireAgain: Boolean,
    val text: Text?,
    val job: Job,
    val retort: Retort?,
    val ratings: List<Rating>,
    val ratingMap: Map<String, Rating>?
) {
    data class Member(val name: String?)

    /** A text as it is to be shown. */
    data class Text(val display: String)

    data class Job(val description: Text)

    /** The service provider's answer to the review. */
    data class Retort(val text: Text?)
}
