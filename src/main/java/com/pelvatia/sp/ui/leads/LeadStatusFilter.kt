package com.pelvatia.sp.ui.leads

/**
 * Pairs a StatusFilter with whether it is selected and the label shown for it.
 */
data class LeadStatusFilter(
    val statusFilter: StatusFilter,
    val selected: Boolean,
    val displayName: String
)

/**
 * Every status the leads list can be filtered by, none selected. ALL is not a filter of its own.
 */
val defaultLeadStatusFilters: List<LeadStatusFilter> = listOf(
    LeadStatusFilter(StatusFilter.NEW, false, "New"),
    LeadStatusFilter(StatusFilter.NOT_CONTACTED, false, "Not contacted"),
    LeadStatusFilter(StatusFilter.CONTACTED, false, "Contacted"),
    LeadStatusFilter(StatusFilter.SCHEDULED, false, "Scheduled"),
    LeadStatusFilter(StatusFilter.CLOSED_WON, false, "Closed won"),
    LeadStatusFilter(StatusFilter.CLOSED_LOST, false, "Closed lost")
)
