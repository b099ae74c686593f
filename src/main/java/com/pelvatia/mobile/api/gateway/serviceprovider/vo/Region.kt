package com.pelvatia.mobile.api.gateway.serviceprovider.vo

/** A state or province of an address. */
data class Region(
    val name: String,
    val regionId: Long,
    val abbreviation: String,
    val countryId: Long
)
