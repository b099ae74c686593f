/*
 * Models the rows of a reviews list as one sealed hierarchy: a ratings-distribution row, either
 * empty or holding star counts and per-category ratings, and review rows, either a placeholder or
 * filled data, each exposing an id string.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.state

import com.norrino.pros.ratingsandreviews.v3.data.model.RatingsByCategory

sealed class ReviewsListState {
    abstract val id: String

    sealed class RatingsDistributionState : ReviewsListState() {
        /**
         * The empty and loaded distribution states both inherit this one fixed id, so they share
         * it.
         */
        override  val id: String = "ratingsDistribution"
        object RatingsDistributionEmpty : RatingsDistributionState()
        data class RatingsDistributionLoaded(
            val totalReviewsCount: Int,
            val fiveStarCount: Int,
            val fourStarCount: Int,
            val threeStarCount: Int,
            val twoStarCount: Int,
            val oneStarCount: Int,
            val ratingsByCategory: RatingsByCategory
        ) : RatingsDistributionState()
    }

    sealed class ReviewListItem : ReviewsListState() {
        object ReviewPlaceholder : ReviewListItem() {
            override val id: String = "review"
        }

        /**
         * Unlike the placeholder's fixed id, a filled review row takes its id from the caller and
         * carries the tap action it emits.
         */
        data class Data(
            override val id: String,
            val rating: Float,
            val reviewerName: String,
            val cityState: String,
            val reviewDate: String,
            val reviewText: String,
            val replyFromPro: String,
            val photoUrls: List<String>,
            val onClickAction: ReviewsListUserAction.ReviewTapped
        ) : ReviewListItem()
    }
}
