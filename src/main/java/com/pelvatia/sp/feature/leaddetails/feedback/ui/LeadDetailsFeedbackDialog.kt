/*
 * Registers the lead feedback sheet as a dialog whose content is a LeadDetailsFeedbackDialogView
 * built from the given context and attributes.
 */
package com.pelvatia.sp.feature.leaddetails.feedback.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog

object LeadDetailsFeedbackDialog : Dialog() {

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = LeadDetailsFeedbackDialogView(context, attrs)
}
