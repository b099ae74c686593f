/*
 * Reduces RespondToReviewScreenState. Opening the screen seeds the input with the action's text
 * and stores the reviewId. The respond request and its outcomes toggle isSending, and every other
 * action goes to the shared edit-text reducer with a required-field rule.
 */
package com.pelvatia.sp.ui.respondtoreview

import com.pelvatia.mobile.core.ui.edittext.reduceEditTextState
import com.pelvatia.mobile.core.ui.edittext.required
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.api.mobile.RespondToReviewError
import com.pelvatia.sp.data.redux.api.mobile.RespondToReviewRequest
import com.pelvatia.sp.data.redux.api.mobile.RespondToReviewSuccess

fun reduceRespondToReviewScreenState(state: RespondToReviewScreenState, action: Any): RespondToReviewScreenState {
    return when (action) {
        is ToRespondToReviewScreen -> RespondToReviewScreenState(
            // Replaces the text and sets the seventh field to true, keeping the rest of the current input
            input = state.input.let {
                // The positional arguments depend on EditTextState's constructor order. Reordering
                // its fields would change which values land here.
                it.copy(
                    it.component1(),
                    it.component2(),
                    action.text,
                    it.component4(),
                    it.component5(),
                    it.component6(),
                    true
                )
            },
            reviewId = action.reviewId
        )
        is RespondToReviewRequest -> state.copy(isSending = true)
        is RespondToReviewSuccess -> state.copy(isSending = false)
        is RespondToReviewError -> state.copy(isSending = false)
        else -> state.copy(
            input = reduceEditTextState(
                state.input,
                action,
                required(R.string.required)
            )
        )
    }
}
