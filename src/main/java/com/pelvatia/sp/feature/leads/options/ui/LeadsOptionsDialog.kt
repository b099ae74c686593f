/*
 * Dialog singleton; each view call builds a new LeadsOptionsDialogView from the given context and
 * attributes.
 */
package com.pelvatia.sp.feature.leads.options.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog

object LeadsOptionsDialog : Dialog() {

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup =
        LeadsOptionsDialogView(context, attrs)
}
