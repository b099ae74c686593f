/*
 * A postal address in lead gateway payloads, with every part nullable.
 */
package com.pelvatia.mobile.api.gateway.lead.vo

data class Address(
    val addressFirstLine: String?,
    val addressSecondLine: String?,
    val city: String?,
    val region: String?,
    val postalCode: String?
)
