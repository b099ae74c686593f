/*
 * Registers the business-management-tools feedback dialog; it has no analytics override and builds
 * BmtFeedbackDialogScreenView.
 */
package com.pelvatia.sp.ui.busmgmttools.feedback

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog

object BmtFeedbackDialogScreen : Dialog() {
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = BmtFeedbackDialogScreenView(context, attrs)
}
