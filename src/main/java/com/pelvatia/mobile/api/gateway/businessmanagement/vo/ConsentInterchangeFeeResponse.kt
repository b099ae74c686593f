package com.pelvatia.mobile.api.gateway.businessmanagement.vo

/** The consent just given, and the id the payment processor keeps it under. */
data class ConsentInterchangeFeeResponse(
    val interchangeFeeAccepted: Boolean,
    val externalId: String
)
