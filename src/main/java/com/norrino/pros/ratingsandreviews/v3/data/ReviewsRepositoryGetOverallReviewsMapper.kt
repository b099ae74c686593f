/*
 * Builds a ReviewsModel from a review summary and raw reviews: the repository's converter converts
 * each review using entityId, and the converted list also feeds hasQualifyingReview for the
 * model's third field.
 */
package com.norrino.pros.ratingsandreviews.v3.data

import com.norrino.pros.ratingsandreviews.model.ReviewsModel
import com.norrino.pros.ratingsandreviews.v3.data.model.Review as Review2
import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewSummaryData

internal suspend fun ReviewsRepository.buildOverallReviews(
    summary: ReviewSummaryData,
    ratings: List<Review2>,
    entityId: Long
): ReviewsModel {
    val convertedRatings = ratings.map { rating ->
        converter.toReview(entityId, rating)
    }
    return ReviewsModel(
        summary,
        convertedRatings,
        hasQualifyingReview(convertedRatings)
    )
}
