/*
 * Immutable snapshot that the sheet renders: the archived flag plus the status filters keyed by
 * StatusFilter.
 */
package com.pelvatia.sp.feature.leads.sortandfilter.ui

import com.pelvatia.sp.ui.leads.LeadStatusFilter
import com.pelvatia.sp.ui.leads.StatusFilter

data class LeadSortAndFilterOptionsViewModel(
  val showArchived: Boolean,
  val filters: Map<StatusFilter, LeadStatusFilter>
)
