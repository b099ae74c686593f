/*
 * Two overloads build authedAsyncAction thunks that dispatch ToRespondToReviewScreen for a review,
 * with or without prefilled response text.
 */
package com.pelvatia.sp.ui.respondtoreview

import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.middleware.authedAsyncAction

fun toRespondToReviewScreen(reviewId: Long, text: String): ((Any) -> Unit, () -> AppState) -> Unit {
  return authedAsyncAction {
    dispatch(ToRespondToReviewScreen(reviewId, text))
  }
}

/**
 * Variant for when no response text is supplied.
 */
fun toRespondToReviewScreen(reviewId: Long): ((Any) -> Unit, () -> AppState) -> Unit {
  return authedAsyncAction {
    dispatch(ToRespondToReviewScreen(reviewId))
  }
}
