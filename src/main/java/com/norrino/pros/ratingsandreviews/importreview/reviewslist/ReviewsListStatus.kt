/*
 * Names three reviews-list states, each a stateless singleton object.
 */
package com.norrino.pros.ratingsandreviews.importreview.reviewslist

sealed class ReviewsListStatus {
    object Idle : ReviewsListStatus()
    object Loading : ReviewsListStatus()
    object FetchingReviews : ReviewsListStatus()
}
