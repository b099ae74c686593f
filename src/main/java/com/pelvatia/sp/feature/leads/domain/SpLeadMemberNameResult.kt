package com.pelvatia.sp.feature.leads.domain

/**
 * One lead member whose name matched the autocomplete query, with the contact ids of that member's leads.
 */
data class SpLeadMemberNameResult(
    val memberName: String,
    val contactInformationIds: List<Long>?
)
