package com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1

/** The fields a license authority asks for (the app maps it with its own toEntity). */
class GetAtlasFieldsByOrganizationResponse
