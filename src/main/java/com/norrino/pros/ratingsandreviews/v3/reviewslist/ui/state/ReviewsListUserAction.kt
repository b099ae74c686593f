/*
 * Defines the actions a reviews list emits: retry, load more, a review tap carrying the review,
 * and a photo tap carrying its position and URLs.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.state

import com.norrino.pros.ratingsandreviews.v3.data.model.Review

sealed interface ReviewsListUserAction {

    object ReviewsListRetry : ReviewsListUserAction

    object ReviewsListLoadMore : ReviewsListUserAction

    data class ReviewTapped(
        val review: Review
    ) : ReviewsListUserAction

    data class ReviewPhotoTapped(
        val position: Int,
        val photoUrls: List<String>
    ) : ReviewsListUserAction
}
