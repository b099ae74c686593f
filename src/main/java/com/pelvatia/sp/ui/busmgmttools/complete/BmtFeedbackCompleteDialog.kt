/*
 * Defines the dialog shown once business-management-tools feedback is done, along with the
 * navigation action and helper that open it. The dialog inflates a fixed layout and reads no
 * state.
 */
package com.pelvatia.sp.ui.busmgmttools.complete

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog
import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.R

object BmtFeedbackCompleteDialog : Dialog() {
    /**
     * attrs is ignored, and the layout is inflated with a null parent, so its root layout params
     * are not resolved against a container.
     */
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup =
        LayoutInflater.from(context).inflate(R.layout.dialog_bmt_feedback_complete, null) as ViewGroup
}

object ShowBmtFeedbackCompleteDialog : NavigateTo(BmtFeedbackCompleteDialog)

fun showBmtFeedbackCompleteDialog(): NavigateTo = ShowBmtFeedbackCompleteDialog
