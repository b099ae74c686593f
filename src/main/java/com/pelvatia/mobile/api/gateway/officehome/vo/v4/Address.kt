/*
 * A postal address whose city, region and country are locations with an id, name and optional
 * abbreviation, plus optional year built, coordinates and advertising zone.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo.v4

data class Address(
    val addressFirstLine: String,
    val addressSecondLine: String?,
    val city: Location,
    val region: Location,
    val country: Location,
    val postalCode: String,
    val yearBuilt: Int?,
    val location: GeoLocation?,
    val advertisingZone: Int?
) {
    data class Location(val id: Long, val name: String, val abbreviation: String?)

    /**
     * Longitude comes before latitude here, so positional construction must keep that order.
     */
    data class GeoLocation(val lon: Double, val lat: Double)
}
