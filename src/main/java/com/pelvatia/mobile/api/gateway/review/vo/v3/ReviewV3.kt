package com.pelvatia.mobile.api.gateway.review.vo.v3

import com.pelvatia.mobile.api.gateway.review.vo.Review
import org.threeten.bp.ZonedDateTime

/** A review as the v3 endpoints give it. */
data class ReviewV3(val reviewId: Long, val reportDate: ZonedDateTime, val text: Review.Text?) {
    data class ReviewsResponse(val reviews: List<ReviewV3>, val total: Int)
}
