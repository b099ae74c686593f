/*
 * Holds the reviews screen's immutable state, which reduceReviewsScreenState replaces with copies.
 * The defaults are the reset state used on navigation.
 */
package com.pelvatia.sp.ui.reviews

import com.pelvatia.mobile.api.gateway.review.vo.Review
import com.pelvatia.mobile.api.gateway.review.vo.v1.GetReviewRequestBySpidResponse
import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.api.gateway.PaginationState

/**
 * The review requests and the paginated reviews list each keep separate loading and error flags,
 * so one load never changes the other's flags.
 */
data class ReviewsScreenState(
        val reviews: List<Review> = emptyList(),
        val getReviewRequestsLoading: Boolean = false,
        val getReviewRequestsError: Boolean = false,
        val getReviewRequestResponse: GetReviewRequestBySpidResponse? = null,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val pagi: PaginationState = PaginationState(),
        val recyclerViewState: RecyclerViewState = RecyclerViewState(
                ReviewsScreen,
                R.id.content_layout
        )
)
