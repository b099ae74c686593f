/*
 * State and reducer for the reply-sent screen's review id.
 */
package com.pelvatia.sp.ui.respondtoreviewsuccess

/**
 * The review whose reply was just sent.
 */
data class RespondToReviewSuccessScreenState(val reviewId: Long = 0L)

/**
 * Only ToRespondToReviewSuccessScreen replaces the state; any other action keeps it, so reviewId
 * is 0 before that.
 */
fun reduceRespondToReviewSuccessScreenState(
    state: RespondToReviewSuccessScreenState,
    action: Any
): RespondToReviewSuccessScreenState = when (action) {
    is ToRespondToReviewSuccessScreen -> RespondToReviewSuccessScreenState(action.reviewId)
    else -> state
}
