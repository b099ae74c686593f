/*
 * Registers the lead rating sheet as a dialog whose content is a LeadSetQualityDialogView built
 * from context and attributes.
 */
package com.pelvatia.sp.feature.leads.quality.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog

object LeadSetQualityDialog : Dialog() {

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup =
        LeadSetQualityDialogView(context, attrs)
}
