/*
 * Maps any error from loading review requests by service provider id to a single failure action,
 * without forwarding the throwable.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.sp.data.redux.api.gateway.review.GetReviewRequestsBySpidFailed
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState

internal class ReviewRequestBySpIdFailed(private val authedAsyncAction: AsyncAction<AppState>) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    authedAsyncAction.dispatch(GetReviewRequestsBySpidFailed)
  }
}
