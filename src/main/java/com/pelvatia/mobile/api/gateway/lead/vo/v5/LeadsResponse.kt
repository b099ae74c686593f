package com.pelvatia.mobile.api.gateway.lead.vo.v5

/** One page of a service provider's leads. */
data class LeadsResponse(
    val leads: List<Lead> = emptyList(),
    val totalResults: Long = 0
)
