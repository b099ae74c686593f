package com.pelvatia.sp.ui.leads

/**
 * Private to this file. It carries the offers flag together with the loaded leads.
 */
private data class LoadLeadsResult(
        val hasOffers: Boolean,
        val leads: List<LeadListLead>
)
