/*
 * Registers the reminder-sent confirmation as a flow dialog, whose view gets the given context and
 * attributes.
 */
package com.pelvatia.sp.feature.openreviewrequest.ui.remindersent

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog

object OpenReviewRequestReminderDialog : Dialog() {
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = OpenReviewRequestReminderDialogView(context, attrs)
}
