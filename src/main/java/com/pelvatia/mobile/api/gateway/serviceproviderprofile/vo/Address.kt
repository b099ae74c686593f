/*
 * Holds a postal address. City, region and country are Location records, and the coordinates may
 * be null.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

data class Address(
    val id: Long,
    val addressFirstLine: String,
    val addressSecondLine: String?,
    val city: Location,
    val region: Location,
    val country: Location,
    val postalCode: String,
    val yearBuilt: Int?,
    val location: LatLong?,
    val advertisingZone: Int?
)
