package com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v2

/** One extra field a license authority asks for, with its value. */
data class LicensingAdditionalField(
    val name: String,
    val value: String
)
