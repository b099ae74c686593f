package com.pelvatia.sp.ui.leads

enum class StatusFilter {
    /**
     * Declaration order fixes ordinal and values() order, so ALL is ordinal 0.
     */
    ALL, NEW, NOT_CONTACTED, CONTACTED, SCHEDULED, CLOSED_WON, CLOSED_LOST
}

/**
 * The gateway's name of each status a lead can be filtered by (the reverse of getStatusFilter).
 */
val spLeadStatusApiMap: Map<StatusFilter, String> = mapOf(
    StatusFilter.NEW to "Initial",
    StatusFilter.NOT_CONTACTED to "ContactAndQualify",
    StatusFilter.CONTACTED to "Selling",
    StatusFilter.SCHEDULED to "InProgressWon",
    StatusFilter.CLOSED_WON to "ClosedWon",
    StatusFilter.CLOSED_LOST to "ClosedDidntWin"
)
