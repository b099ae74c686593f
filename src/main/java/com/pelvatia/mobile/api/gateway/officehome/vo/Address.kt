package com.pelvatia.mobile.api.gateway.officehome.vo

/** A postal address as the office home gateway gives it. */
data class Address(
    val addressFirstLine: String,
    val addressSecondLine: String?,
    val city: Location,
    val region: Location,
    val postalCode: String
) {
    data class Location(val id: Long, val name: String, val abbreviation: String?)
}
