package com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v2

/** The authority that issued a license. */
data class LicensingAuthorityInfo(
    val name: String?,
    val isoId: String?,
    val additionalFields: List<LicensingAdditionalField>?
)
