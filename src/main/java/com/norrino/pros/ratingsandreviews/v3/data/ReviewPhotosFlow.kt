/*
 * Wraps one review's photo request in a cold flow that emits the service response once each time
 * it is collected.
 */
package com.norrino.pros.ratingsandreviews.v3.data

import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewPhotosResponse as ReviewDetail
import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ReviewPhotosFlow(
    private val repository: ReviewsRepository,
    private val review: ReviewResponse
) {

    /**
     * A null review id throws at collection time, not when flow() is called.
     */
    fun flow(): Flow<ReviewDetail> =
        flow { emit(repository.reviewsApi.getReviewPhotos(review.id!!)) }

}
