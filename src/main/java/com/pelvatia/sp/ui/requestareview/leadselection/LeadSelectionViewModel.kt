/*
 * Immutable render model that LeadSelectionView applies to its adapter, refresh layout and list.
 */
package com.pelvatia.sp.ui.requestareview.leadselection

import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.ui.leads.LeadListLead

data class LeadSelectionViewModel(
        val listVisibility: Int,
        val showError: Boolean,
        val showInlineLoading: Boolean,
        val showRefreshLoading: Boolean,
        val leads:List<LeadListLead>,
        val recyclerViewState: RecyclerViewState
)
