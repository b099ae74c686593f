/*
 * Longitude is declared first, so positional calls must pass it before latitude.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

data class LatLong(val longitude: Double, val latitude: Double)
