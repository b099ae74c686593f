/*
 * Feeds the collector a ratings distribution built from the entity's stats flow and the review
 * summary, and rebuilds it whenever either source emits again after both have emitted.
 */
package com.norrino.pros.ratingsandreviews.v3.data

import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.state.ReviewsListState.RatingsDistributionState.RatingsDistributionLoaded
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll

internal suspend fun ReviewsRepository.transformRatingsDistribution(
    collector: FlowCollector<RatingsDistributionLoaded?>,
    entityId: Long
) {
    collector.emitAll(
        flow = ratingsStatsFlow(entityId)
            .combine(getReviewSummary()) { stats, data ->
                loadedRatingsDistribution(
                    stats = stats,
                    data = data
                )
            }
            .catch<RatingsDistributionLoaded?> { e -> handleRatingsDistributionError(e) }
    )
}
