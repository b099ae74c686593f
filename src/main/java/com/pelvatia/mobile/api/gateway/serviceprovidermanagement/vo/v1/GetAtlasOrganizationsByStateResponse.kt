package com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1

/** A state's license authorities (the app maps it with its own toEntity). */
class GetAtlasOrganizationsByStateResponse
