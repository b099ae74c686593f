/*
 * Holds a review summary decoded with kotlinx.serialization: rating and recommend counts,
 * per-category averages, five per-star counts and an optional brand.
 */
package com.norrino.pros.ratingsandreviews.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ReviewSummaryApiResponse(
    var totalRatings: Long = 0,
    var recommendCount: Int = 0,
    var overallRatingAvg: Double = 0.0,
    var qualityRatingAvg: Double = 0.0,
    var customerServiceRatingAvg: Double = 0.0,
    var valueRatingAvg: Double = 0.0,
    var fiveStarCount: Long = 0,
    var fourStarCount: Long = 0,
    var threeStarCount: Long = 0,
    var twoStarCount: Long = 0,
    var oneStarCount: Long = 0,
    var brand: String? = null
)
