/*
 * Turns an entity id into a stream of review lists by feeding a paged ReviewsFlow through
 * NonGoogleReviewsFlow and forwarding its output.
 */
package com.norrino.pros.ratingsandreviews.v3.data

import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewsResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * One instance can serve many entities, and each call builds a fresh request flow.
 */
internal class ReviewsTransform(
    private val repository: ReviewsRepository,
    private val page: Int,
    private val pageSize: Int
) {

    /**
     * Page and pageSize are fixed per instance; NonGoogleReviewsFlow also receives the repository.
     */
    suspend fun FlowCollector<List<com.norrino.pros.ratingsandreviews.v3.data.model.Review>>.transform(entityId: Long) =
        emitAll(NonGoogleReviewsFlow(ReviewsFlow(repository, entityId, page, pageSize).flow(), repository))

}
