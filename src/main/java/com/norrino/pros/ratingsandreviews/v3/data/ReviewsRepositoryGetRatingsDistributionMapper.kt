package com.norrino.pros.ratingsandreviews.v3.data

import com.norrino.pros.ratingsandreviews.v3.data.model.RatingsByCategory
import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewStatsResponse.ReviewStats
import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewSummaryData
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.state.ReviewsListState.RatingsDistribution.RatingsDistributionLoaded

/**
 * Any absent count becomes 0 instead of null; e.g. stats with overall 12 and no two-star value
 * give overall 12, two-star 0.
 */
internal fun loadedRatingsDistribution(
    stats: ReviewStats,
    data: ReviewSummaryData
) = RatingsDistributionLoaded(
    stats.readOverall() ?: 0,
    stats.readFiveStar() ?: 0,
    stats.readFourStar() ?: 0,
    stats.readThreeStar() ?: 0,
    stats.readTwoStar() ?: 0,
    stats.readOneStar() ?: 0,
    RatingsByCategory(
        data.getAverageRating()
    )
)
