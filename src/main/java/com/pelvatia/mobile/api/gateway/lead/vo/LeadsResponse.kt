/*
 * Carries a list of leads and a totalResults count, defaulting to empty and zero.
 */
package com.pelvatia.mobile.api.gateway.lead.vo

data class LeadsResponse(
    val leads: List<Lead> = emptyList(),
    val totalResults: Long = 0
)
