/*
 * Lists reviews with a total that defaults to 0 when constructed without one.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

import org.threeten.bp.ZonedDateTime

data class GetReviewsResponse(
    val reviews: List<Review> = emptyList(),
    val total: Long = 0
) {
    /**
     * Only id is required, and grade is a plain string, not an enum.
     */
    data class Review(
        val id: Long,
        val reviewerName: String?,
        val text: String?,
        val grade: String?,
        val createdAt: ZonedDateTime?
    )
}
