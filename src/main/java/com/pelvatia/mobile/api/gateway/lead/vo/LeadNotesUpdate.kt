package com.pelvatia.mobile.api.gateway.lead.vo

/** The notes a service provider keeps on a lead; the gateway answers with the notes it saved. */
data class LeadNotesUpdate(
    val serviceProviderId: Long,
    val notes: String?
)
