package com.pelvatia.sp.data.redux.session

/** A business's primary address as the session keeps it. */
data class Address(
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

/** A city, region or country of an address. */
data class Location(val id: Long, val name: String, val abbreviation: String?)

data class LatLong(val longitude: Double, val latitude: Double)
