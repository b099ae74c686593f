package com.pelvatia.mobile.api.gateway.lead.vo

/** An address not yet on file, given with a new lead. */
data class NewLeadAddress(
    val addressFirstLine: String,
    val addressSecondLine: String?,
    val city: String,
    val region: String,
    val postalCode: String
)
