package com.pelvatia.mobile.api.gateway.lead.vo.v6

/** One page of a service provider's leads matching [leadFilters]; [featuredLeadId] asks for that lead first. */
data class FindLeadsByServiceProviderIdRequest(
    val featuredLeadId: Long? = null,
    val sortOrder: String? = null,
    val leadFilters: LeadFilters = LeadFilters(),
    val searchTerm: String? = null,
    val offset: Int = 0,
    val limit: Int
)
