package com.pelvatia.mobile.api.gateway.lead.vo.v1

/** The names of the service provider's lead members that start with the query. */
data class SPLeadMemberNameAutocompleteResponse(
    val names: List<String> = emptyList()
)
