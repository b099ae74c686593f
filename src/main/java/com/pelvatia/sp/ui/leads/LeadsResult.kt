package com.pelvatia.sp.ui.leads

/**
 * One page of leads with the total the server holds.
 */
data class LeadsResult(
    val leads: List<LeadListLead>,
    val totalResults: Long
)
