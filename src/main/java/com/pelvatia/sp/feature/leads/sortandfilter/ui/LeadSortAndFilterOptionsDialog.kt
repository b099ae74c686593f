/*
 * Registers the sort and filter sheet as a dialog whose content is a LeadSortAndFilterOptionsView
 * built from the given context and attributes.
 */
package com.pelvatia.sp.feature.leads.sortandfilter.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog

object LeadSortAndFilterOptionsDialog : Dialog() {

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup =
        LeadSortAndFilterOptionsView(context, attrs)
}
