/*
 * A pure reducer maps review-details actions onto ReviewDetailsScreenState. A request sets
 * loading, and a success or an error clears it. Any other action returns the state unchanged.
 */
package com.pelvatia.sp.ui.reviewdetails

import com.pelvatia.sp.data.redux.api.gateway.review.GetReviewsByIdError
import com.pelvatia.sp.data.redux.api.gateway.review.GetReviewsByIdRequest
import com.pelvatia.sp.data.redux.api.gateway.review.GetReviewsByIdSuccess

/**
 * Navigation builds a brand-new state instead of copying, so flags left from an earlier visit are
 * reset to the constructor's defaults.
 */
fun reduceReviewDetailsScreenState(state: ReviewDetailsScreenState, action: Any) =
        when (action) {
            is ToReviewDetailsScreen -> ReviewDetailsScreenState(
                    review = action.review,
                    reviewId = action.reviewId)
            is GetReviewsByIdError -> state.copy(
                    isLoading = false,
                    isLoadingError = true)
            is GetReviewsByIdRequest -> state.copy(
                    isLoading = true,
                    isLoadingError = false)
            is GetReviewsByIdSuccess -> {
                // Only the first fetched review is used, and first() throws NoSuchElementException
                // if the list is empty.
                val review = action.reviews.first()
                // The review's own reviewId replaces the id supplied at navigation.
                state.copy(
                        review = review,
                        reviewId = review.reviewId,
                        isLoading = false,
                        isLoadingError = false)
            }
            else -> state
        }
