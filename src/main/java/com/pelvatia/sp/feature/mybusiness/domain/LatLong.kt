/*
 * A point as latitude and longitude; an Address holds it only optionally.
 */
package com.pelvatia.sp.feature.mybusiness.domain

data class LatLong(val latitude: Double, val longitude: Double)
