package com.pelvatia.mobile.api.gateway.lead.vo

/** A service provider's status of a lead; the gateway answers with the status it saved. */
data class LeadStatusUpdate(
    val serviceProviderId: Long,
    val status: String
)
