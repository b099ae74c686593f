/*
 * Immutable sort-and-filter state: an archived flag plus status filters keyed by status, with a
 * saved copy of those filters for resets.
 */
package com.pelvatia.sp.feature.leads.sortandfilter.domain

import com.pelvatia.sp.ui.leads.LeadStatusFilter
import com.pelvatia.sp.ui.leads.StatusFilter
import com.pelvatia.sp.ui.leads.defaultLeadStatusFilters

data class LeadSortAndFilterState(
  val showArchivedLeads: Boolean = false,
  val statusFilters: Map<StatusFilter, LeadStatusFilter> = defaultLeadStatusFilters.groupBy { it.statusFilter }.mapValues { it.value.first() },
  // Filters as last loaded; ResetFilters restores statusFilters from this
  val statusFiltersCopy: Map<StatusFilter, LeadStatusFilter> = defaultLeadStatusFilters.groupBy { it.statusFilter }.mapValues { it.value.first() }
)
