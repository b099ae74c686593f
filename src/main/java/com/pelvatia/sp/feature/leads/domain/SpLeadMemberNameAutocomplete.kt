package com.pelvatia.sp.feature.leads.domain

/**
 * The member names the lead gateway suggests for a query, in the gateway's order.
 */
data class SpLeadMemberNameAutocomplete(
    val memberNames: List<SpLeadMemberNameResult>
)
