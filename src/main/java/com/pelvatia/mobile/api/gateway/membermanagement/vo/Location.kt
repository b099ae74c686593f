package com.pelvatia.mobile.api.gateway.membermanagement.vo

/** A city, region or country of an address. */
data class Location(
    val id: Long,
    val name: String,
    val abbreviation: String?
)
