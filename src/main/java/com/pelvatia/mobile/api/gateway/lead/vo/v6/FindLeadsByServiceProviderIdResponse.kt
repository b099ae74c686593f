/*
 * Carries leads and a totalResults count, defaulting to empty and zero.
 */
package com.pelvatia.mobile.api.gateway.lead.vo.v6

data class FindLeadsByServiceProviderIdResponse(
    val leads: List<Lead> = emptyList(),
    val totalResults: Long = 0
)
