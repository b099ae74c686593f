/*
 * Registers the opt-out confirmation as a flow dialog, whose view gets the given context and
 * attributes.
 */
package com.pelvatia.sp.feature.paymentedit.ui.angipayoptout.confirm

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog

object AngiPayOptOutConfirmDialog : Dialog() {
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = AngiPayOptOutConfirmDialogView(context, attrs)
}
