/*
 * Groups the v3 category-review payloads under a sealed class that only namespaces them.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.v3

import org.threeten.bp.ZonedDateTime

/** The v3 reviews-by-category payloads. */
sealed class ReviewV3 {
    data class ReviewsResponse(val reviews: List<Review> = emptyList(), val total: Long = 0)

    /**
     * Only id is required, and createdAt carries a zone.
     */
    data class Review(
        val id: Long,
        val reviewerName: String?,
        val text: String?,
        val grade: String?,
        val createdAt: ZonedDateTime?
    )
}
