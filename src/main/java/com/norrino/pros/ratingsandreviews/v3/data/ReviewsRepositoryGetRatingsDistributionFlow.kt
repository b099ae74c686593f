/*
 * Wraps the stats API call for one entity in a cold flow that emits a single ReviewStats on each
 * collection.
 */
package com.norrino.pros.ratingsandreviews.v3.data

import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewStatsResponse.ReviewStats
import com.norrino.pros.utilities.leadUrn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun ReviewsRepository.ratingsStatsFlow(entityId: Long): Flow<ReviewStats> =
    flow {
        val urn = entityId.leadUrn()

        reviewsApi.getReviewsStats(urn)
            .reviewStats!!
            .let { stats ->
                emit(stats)
            }
    }
