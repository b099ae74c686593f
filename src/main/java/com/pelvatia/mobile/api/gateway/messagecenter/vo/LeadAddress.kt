package com.pelvatia.mobile.api.gateway.messagecenter.vo

/** The address of a lead's member. */
data class LeadAddress(
    val firstLine: String?,
    val secondLine: String?,
    val city: String?,
    val region: String?,
    val postalCode: String?
)
