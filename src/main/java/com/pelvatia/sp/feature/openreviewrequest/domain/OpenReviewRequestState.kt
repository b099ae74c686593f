/*
 * Holds the immutable state of the open review request feature. It covers the loaded requests with
 * their loading and error flags, paging progress, list view state, the chosen request and when a
 * reminder was sent.
 */
package com.pelvatia.sp.feature.openreviewrequest.domain

import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.api.gateway.PaginationState
import org.threeten.bp.ZonedDateTime

data class OpenReviewRequestState(
    val openRequests: List<RequestedReview> = emptyList(),
    val openReviewRequestsLoading: Boolean = false,
    val openReviewRequestsError: Boolean = false,
    val pagination: PaginationState = PaginationState(),
    val recyclerViewState: RecyclerViewState = RecyclerViewState(
        ToOpenReviewRequestListScreen,
        R.id.open_review_requests_list
    ),
    val selectedRequestedReview: RequestedReview? = null,
    val draftReviewSent: ZonedDateTime? = null
)
