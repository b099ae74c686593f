/*
 * Wraps navigation to the response-success screen for one review in an authenticated async action.
 */
package com.pelvatia.sp.ui.respondtoreviewsuccess

import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.middleware.authedAsyncAction

fun toRespondToReviewSuccessScreen(reviewId: Long) = authedAsyncAction<AppState> {
    dispatch(ToRespondToReviewSuccessScreen(reviewId))
}
