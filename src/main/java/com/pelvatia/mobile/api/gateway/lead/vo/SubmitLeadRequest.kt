package com.pelvatia.mobile.api.gateway.lead.vo

/** A member's request for service, sent to the chosen service providers. */
data class SubmitLeadRequest(
    val categoryId: Long,
    val description: String?,
    val urgency: String?,
    val address: LeadAddress,
    val serviceProviderIds: List<Long>,
    val questionAnswers: Map<String, List<String>> = emptyMap()
)
