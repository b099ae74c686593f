/*
 * Updates the reviews screen state for each dispatched action. Navigating to the screen resets it.
 * Review-request actions drive their own loading and error flags and the stored response.
 * Review-list actions drive the paginated list, its loading and error flags and the pagination
 * state. Any other action only reaches the recycler view state reducer, and each branch returns a
 * copy without changing the input.
 */
package com.pelvatia.sp.ui.reviews

import com.pelvatia.mobile.api.gateway.review.vo.Review
import com.pelvatia.sp.data.redux.api.gateway.reducePaginatedData
import com.pelvatia.sp.data.redux.api.gateway.reduceRequestPaginationState
import com.pelvatia.sp.data.redux.api.gateway.reduceSuccessPaginationState
import com.pelvatia.sp.data.redux.api.gateway.review.GetReviewRequestBySpidStart
import com.pelvatia.sp.data.redux.api.gateway.review.GetReviewRequestsBySpidFailed
import com.pelvatia.sp.data.redux.api.gateway.review.GetReviewRequestsBySpidSuccess
import com.pelvatia.sp.data.redux.api.gateway.review.GetReviewsBySpidFailed
import com.pelvatia.sp.data.redux.api.gateway.review.GetReviewsBySpidRequest
import com.pelvatia.sp.data.redux.api.gateway.review.GetReviewsBySpidSuccess
import com.pelvatia.sp.ui.messages.reduceRecyclerViewState
import com.pelvatia.sp.ui.messages.reduceRecyclerViewStateOnDataLoaded

/**
 * The branches are checked in order on an untyped action, and the first match wins.
 */
fun reduceReviewsScreenState(state: ReviewsScreenState, action: Any): ReviewsScreenState {
    return when {
        // Equality with ToReviewsScreen rebuilds every default, dropping the loaded reviews, the
        // errors and the pagination.
        action == ToReviewsScreen -> {
            ReviewsScreenState()
        }

        // Starting clears an earlier error, so a retry shows only the loading flag.
        action is GetReviewRequestBySpidStart -> {
            state.copy(
                getReviewRequestsLoading = true,
                getReviewRequestsError = false
            )
        }

        action is GetReviewRequestsBySpidSuccess -> {
            state.copy(
                getReviewRequestsLoading = false,
                getReviewRequestResponse = action.response
            )
        }

        // The last successful response is kept alongside the error flag.
        action is GetReviewRequestsBySpidFailed -> {
            state.copy(
                getReviewRequestsLoading = false,
                getReviewRequestsError = true
            )
        }

        action is GetReviewsBySpidRequest -> {
            // This reads currentOffset before reduceRequestPaginationState below updates the
            // pagination for this request.
            val reviews = reduceReviewsOnGetRequest(state.reviews, action, state.pagi.currentOffset)

            state.copy(
                reviews = reviews,
                isLoading = true,
                isError = false,
                pagi = reduceRequestPaginationState(state.pagi, action)
            )
        }

        action is GetReviewsBySpidSuccess -> {
            // All arguments read the state from before this success, including the last request's
            // isMore loading type.
            state.copy(
                reviews = reducePaginatedData(
                    state.reviews,
                    action.response.reviews,
                    state.pagi.lastRequest.loadingType.isMore
                ),
                isLoading = false,
                pagi = reduceSuccessPaginationState(state.pagi, action.response.reviews.isNotEmpty()),
                recyclerViewState = reduceRecyclerViewStateOnDataLoaded(
                    state.recyclerViewState,
                    state.pagi
                )
            )
        }

        // The reviews and the pagination stay as they were, so only the flags change.
        action is GetReviewsBySpidFailed -> {
            state.copy(
                isLoading = false,
                isError = true
            )
        }

        else -> state.copy(
            recyclerViewState = reduceRecyclerViewState(state.recyclerViewState, action)
        )
    }
}

// A request from offset 0 covering everything loaded so far is a reload, so the current list is dropped.
private fun reduceReviewsOnGetRequest(reviews: List<Review>, action: GetReviewsBySpidRequest, currentOffset: Long): List<Review> {
    // With currentOffset 20, a request at offset 0 with limit 30 clears the list, while offset 0
    // with limit 20 keeps it.
    return if (action.offset == 0L && action.limit.toLong() == currentOffset + 10) emptyList() else reviews
}
