/*
 * Registers the lead details "more" options as a dialog whose content is a
 * LeadDetailsOptionsMoreDialogView built from the given context and attributes.
 */
package com.pelvatia.sp.feature.leaddetails.options.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog

object LeadDetailsOptionsMoreDialog : Dialog() {

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = LeadDetailsOptionsMoreDialogView(context, attrs)
}
