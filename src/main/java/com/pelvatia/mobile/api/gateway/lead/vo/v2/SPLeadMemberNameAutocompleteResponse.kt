package com.pelvatia.mobile.api.gateway.lead.vo.v2

/** The service provider's lead members whose names start with the query. */
data class SPLeadMemberNameAutocompleteResponse(
    val results: List<MemberName> = emptyList()
) {
    data class MemberName(
        val name: String,
        val contactInformationIds: List<Long>?
    )
}
