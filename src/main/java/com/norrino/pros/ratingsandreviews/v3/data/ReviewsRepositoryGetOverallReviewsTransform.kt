/*
 * Streams overall reviews into the collector by pairing the latest review summary with the latest
 * reviews list and building one ReviewsModel from them.
 */
package com.norrino.pros.ratingsandreviews.v3.data

import com.norrino.pros.ratingsandreviews.model.ReviewsModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal suspend fun ReviewsRepository.transformOverallReviews(
    collector: FlowCollector<ReviewsModel>,
    entityId: Long,
    maxCount: Int
) {
    collector.emitAll(
        flow = combine(
            getReviewSummary(),
            getReviews(1, maxCount)
        ) { data, list ->
            buildOverallReviews(data, list, entityId)
        }
    )
}
