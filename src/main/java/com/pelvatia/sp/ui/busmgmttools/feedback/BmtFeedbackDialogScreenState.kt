package com.pelvatia.sp.ui.busmgmttools.feedback

import com.pelvatia.mobile.core.ui.edittext.reduceEditTextState

/**
 * Reduces the feedback dialog screen state: resets it on [ToBmtFeedbackDialogScreen], otherwise reduces the feedback text
 */
fun reduceBmtFeedbackDialogScreen(state: BmtFeedBackDialogScreenState, action: Any) = when (action) {
    is ToBmtFeedbackDialogScreen -> BmtFeedBackDialogScreenState()

    else -> state.copy(
            feedbackText = reduceEditTextState(state.feedbackText, action)
    )

}
