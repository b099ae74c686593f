/*
 * Registers the account-owner contact modal as a flow Dialog built as CSMDialogView.
 */
package com.pelvatia.sp.ui.dialog.csm

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog

object CSMDialog : Dialog() {
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = CSMDialogView(context, attrs)
}
