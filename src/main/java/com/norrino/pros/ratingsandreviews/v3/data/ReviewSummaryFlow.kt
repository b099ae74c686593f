/*
 * Builds a cold flow that fetches the review summary for one entity and emits it once, converted
 * to ReviewSummaryData; each collection repeats the request.
 */
package com.norrino.pros.ratingsandreviews.v3.data

import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewSummaryData
import com.norrino.pros.utilities.leadUrn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ReviewSummaryFlow(
    private val repository: ReviewsRepository,
    private val entityId: Long
) {

    // Only the first summary returned by the service is used.
    fun flow(): Flow<ReviewSummaryData> =
        flow {
            // An empty service list hands null to fromSummary.
            emit(
                ReviewSummaryData.fromSummary(
                    repository.reviewsApi.getReviewsSummary(entityId.leadUrn()).firstOrNull()
                )
            )
        }

}
