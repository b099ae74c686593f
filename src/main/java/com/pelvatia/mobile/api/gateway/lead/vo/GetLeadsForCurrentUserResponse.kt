/*
 * Carries a list of detailed leads and a total, defaulting to empty and zero.
 */
package com.pelvatia.mobile.api.gateway.lead.vo

data class GetLeadsForCurrentUserResponse(
    val leads: List<DetailedLead> = emptyList(),
    val total: Long = 0
)
