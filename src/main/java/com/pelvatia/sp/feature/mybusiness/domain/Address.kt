package com.pelvatia.sp.feature.mybusiness.domain

/** The SP's primary address as the my-business screens hold it. Only the coordinates are optional. */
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
