/*
 * Turns each action into a new open review request state by copying the old one. A load runs as
 * start, then success or failure. Start sets loading and records the request in pagination,
 * success merges the page and advances pagination, and failure only sets the error flag, keeping
 * the list already shown.
 */
package com.pelvatia.sp.feature.openreviewrequest.domain

import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.api.gateway.PaginationState
import com.pelvatia.sp.data.redux.api.gateway.reducePaginatedData
import com.pelvatia.sp.data.redux.api.gateway.reduceRequestPaginationState
import com.pelvatia.sp.data.redux.api.gateway.reduceSuccessPaginationState
import com.pelvatia.sp.ui.messages.reduceRecyclerViewState
import com.pelvatia.sp.ui.messages.reduceRecyclerViewStateOnDataLoaded
import org.threeten.bp.ZonedDateTime

const val OPEN_REVIEW_REQUEST_LIMIT = 10

/**
 * Every branch reads the incoming state, so on success both the merge flag and the view state
 * reducer see pagination as it was before this page.
 */
fun reduceOpenReviewRequestState(
    state: OpenReviewRequestState,
    action: Any
): OpenReviewRequestState = when (action) {
    // Entering the list screen rebuilds the whole state from defaults, which drops the selection
    // and the reminder time as well.
    ToOpenReviewRequestListScreen -> OpenReviewRequestState()

    is SendDraftReviewReminder -> state.copy(
        draftReviewSent = ZonedDateTime.now()
    )

    is ToOpenReviewRequestDetailsScreen -> state.copy(
        draftReviewSent = null,
        selectedRequestedReview = action.requestedReview
    )

    is GetOpenReviewRequestStart -> state.copy(
        openReviewRequestsLoading = true,
        openReviewRequestsError = false,
        pagination = state.pagination.reduceRequestPaginationState(action)
    )

    is GetOpenReviewRequestSuccess -> state.copy(
        openReviewRequestsLoading = false,
        openReviewRequestsError = false,
        openRequests = state.openRequests.reducePaginatedData(
            action.openReviewRequests.openRequests,
            state.pagination.lastRequest.loadingType.isMore
        ),
        pagination = state.pagination.reduceSuccessPaginationState(
            action.openReviewRequests.openRequests.isNotEmpty()
        ),
        recyclerViewState = state.recyclerViewState.reduceRecyclerViewStateOnDataLoaded(state.pagination)
    )

    is GetOpenReviewRequestFailed -> state.copy(
        openReviewRequestsLoading = false,
        openReviewRequestsError = true
    )

    is ResetOpenReviewRequestList -> {
        // Unlike entering the list screen, this clears only the list, paging and view data,
        // keeping the selection and the reminder time.
        state.copy(
            openReviewRequestsLoading = false,
            openReviewRequestsError = false,
            openRequests = emptyList(),
            pagination = PaginationState(),
            recyclerViewState = RecyclerViewState(
                ToOpenReviewRequestListScreen,
                R.id.open_review_requests_list
            )
        )
    }

    else -> {
        // Any other action, from this feature or elsewhere, can change only the list view state.
        state.copy(
            recyclerViewState = state.recyclerViewState.reduceRecyclerViewState(action)
        )
    }

}
