package com.pelvatia.sp.ui.leads

/**
 * Carries the offers flag together with the loaded leads.
 */
data class LoadLeadsResult(
        val hasOffers: Boolean,
        val leads: List<LeadListLead>
)
