/*
 * Supplies the lead status edit bottom sheet as a Dialog whose view factory builds a new
 * LeadDetailsStatusEditDialogView on each call.
 */
package com.pelvatia.sp.feature.leaddetails.status.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import com.pelvatia.mobile.core.flow.Dialog

object LeadDetailsStatusEditDialog : Dialog() {

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup {
        return LeadDetailsStatusEditDialogView(context, attrs)
    }
}
