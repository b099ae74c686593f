package com.pelvatia.sp.feature.leads.sortandfilter.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.leads.sortandfilter.ui.LeadSortAndFilterOptionsDialog
import com.pelvatia.sp.ui.leads.LeadStatusFilter

/**
 * Opens the sort and filter sheet with the leads screen's current archive filter and status filters.
 */
data class ToLeadSortAndFilterOptions(
  val archiveFilter: String,
  val leadStatusFilters: List<LeadStatusFilter>,
) : NavigateTo(LeadSortAndFilterOptionsDialog)
