/*
 * Wraps one paged reviews request for an entity in a cold flow that emits the raw response each
 * time it is collected.
 */
package com.norrino.pros.ratingsandreviews.v3.data

import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewsResponse
import com.norrino.pros.utilities.leadUrn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ReviewsFlow(
    private val repository: ReviewsRepository,
    private val entityId: Long,
    private val page: Int,
    private val pageSize: Int
) {

    /**
     * Page and page size pass to the service unchanged.
     */
    fun flow(): Flow<ReviewsResponse> =
        flow { emit(repository.reviewsApi.getReviews(entityId.leadUrn(), page, pageSize)) }

}
