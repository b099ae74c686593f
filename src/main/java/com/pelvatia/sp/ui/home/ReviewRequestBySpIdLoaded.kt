/*
 * Dispatches the review requests fetched by service provider id to the store, and keeps their
 * total on the shared creator so that OnBoardingChecklistLoaded can include it in its analytics.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.sp.data.redux.api.gateway.review.GetReviewRequestsBySpidSuccess
import com.pelvatia.mobile.api.gateway.review.vo.v1.GetReviewRequestBySpidResponse
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState

internal class ReviewRequestBySpIdLoaded(private val authedAsyncAction: AsyncAction<AppState>, private val creator: HomeScreenActionCreator) : (GetReviewRequestBySpidResponse) -> Unit {
  override fun invoke(response: GetReviewRequestBySpidResponse) {
    authedAsyncAction.dispatch(GetReviewRequestsBySpidSuccess(response))
    // Reported later with the home screen load analytics.
    creator.openReviewRequestCount = response.total
  }
}
