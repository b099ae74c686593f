/*
 * Maps API star counts and the summary's average rating into RatingsDistributionLoaded, replacing
 * each missing count with 0; for example, a null fiveStar with an overall of 12 gives fiveStar 0
 * and overall 12.
 */
package com.norrino.pros.ratingsandreviews.v3.data

import com.norrino.pros.ratingsandreviews.v3.data.model.RatingsByCategory
import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewStatsResponse.ReviewStats
import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewSummaryData
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.state.ReviewsListState.RatingsDistributionState.RatingsDistributionLoaded

internal fun loadedRatingsDistribution(
    stats: ReviewStats,
    data: ReviewSummaryData
) = RatingsDistributionLoaded(
    stats.overall ?: 0,
    stats.fiveStar ?: 0,
    stats.fourStar ?: 0,
    stats.threeStar ?: 0,
    stats.twoStar ?: 0,
    stats.oneStar ?: 0,
    RatingsByCategory(
        data.averageRating
    )
)
