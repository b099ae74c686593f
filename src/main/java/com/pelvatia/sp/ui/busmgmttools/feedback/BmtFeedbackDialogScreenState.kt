package com.pelvatia.sp.ui.busmgmttools.feedback

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.edittext.reduceEditTextState
import com.pelvatia.sp.R

/**
 * Reduces the feedback dialog screen state: resets it on [ToBmtFeedbackDialogScreen], otherwise reduces the feedback text
 */
fun reduceBmtFeedbackDialogScreen(state: BmtFeedBackDialogScreenState, action: Any) = when (action) {
    is ToBmtFeedbackDialogScreen -> BmtFeedBackDialogScreenState()

    else -> state.copy(
            feedbackText = reduceEditTextState(state.feedbackText, action)
    )

}

/** The feedback dialog's text field, keyed by BmtFeedbackDialogScreen plus its view id. */
data class BmtFeedBackDialogScreenState(
    val feedbackText: EditTextState = EditTextState(BmtFeedbackDialogScreen, R.id.feedback_edit_text)
)
