/*
 * Registers the quick-reply sheet as a dialog whose content is a MessageHaQuickReplyDialogView
 * built from context and attributes.
 */
package com.pelvatia.sp.feature.messageHaDetails.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog

object MessageHaQuickReplyDialog : Dialog() {
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = MessageHaQuickReplyDialogView(context, attrs)
}
