package com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1

/** A state's license authorities (the app maps it with its own toEntity). */
data class GetAtlasOrganizationsByStateResponse(val organizations: List<Organization> = emptyList()) {
    data class Organization(val id: String, val name: String)
}
