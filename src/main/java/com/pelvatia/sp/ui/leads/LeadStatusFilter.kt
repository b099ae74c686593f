package com.pelvatia.sp.ui.leads

/**
 * Pairs a StatusFilter with whether it is selected and the label shown for it.
 */
data class LeadStatusFilter(
    val statusFilter: StatusFilter,
    val selected: Boolean,
    val displayName: String
)
