package com.pelvatia.mobile.api.gateway.serviceprovider.vo

/** Where an agreement can be read. */
data class AssociateAgreementContractUrl(
    val name: String,
    val url: String
)
