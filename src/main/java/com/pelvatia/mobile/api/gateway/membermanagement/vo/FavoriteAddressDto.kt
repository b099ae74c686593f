/*
 * Immutable value describing one stored address, with city, region and country each held as a
 * Location.
 */
package com.pelvatia.mobile.api.gateway.membermanagement.vo

/**
 * Longitude and latitude are nullable, so an address may lack coordinates; secondLine is optional
 * too.
 */
data class FavoriteAddressDto(val id: Long, val firstLine: String, val secondLine: String?,
                                val type: String, val city: Location, val region: Location,
                                val country: Location, val postalCode: String, val longitude: Double?,
                                val latitude: Double?, val isPrimary: Boolean)
