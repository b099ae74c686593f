/*
 * Forwards one entity's summary into the caller's collector by collecting a fresh
 * ReviewSummaryFlow.
 */
package com.norrino.pros.ratingsandreviews.v3.data

import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewSummaryData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ReviewSummaryTransform(
    private val repository: ReviewsRepository
) {

    /**
     * Suspends until that flow completes after its single emission.
     */
    suspend fun FlowCollector<ReviewSummaryData>.transform(entityId: Long) =
        emitAll(
            ReviewSummaryFlow(repository, entityId).flow()
        )

}
