package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

import org.threeten.bp.ZonedDateTime

/** One page of a service provider's partner-directory reviews; nextPageToken asks for the next. */
data class HAReviewsResponse(
    val reviews: List<Review> = emptyList(),
    val nextPageToken: String?
) {
    data class Review(val id: String, val reviewerName: String?, val rating: Double?, val text: String?, val createdAt: ZonedDateTime?)
}
