/*
 * Holds the archived-leads flag and the ordered list of status filters to apply.
 */
package com.pelvatia.sp.feature.leads.sortandfilter.domain

import com.pelvatia.sp.ui.leads.LeadStatusFilter

data class ApplyFilters(
  val showArchivedLeads: Boolean,
  val statusFilters: List<LeadStatusFilter>,
)
