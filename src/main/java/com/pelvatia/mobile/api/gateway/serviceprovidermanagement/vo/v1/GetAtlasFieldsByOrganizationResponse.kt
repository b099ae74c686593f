package com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1

/** The fields a license authority asks for (the app maps it with its own toEntity). */
data class GetAtlasFieldsByOrganizationResponse(val fields: List<Field> = emptyList()) {
    data class Field(val name: String, val options: List<Option> = emptyList())

    data class Option(val name: String, val value: String)
}
