/*
 * Holds a point whose latitude and longtitude may each be null independently.
 */
package com.pelvatia.mobile.api.gateway.messagecenter.vo

data class Location(
   val latitude: Double?,
   val longtitude: Double?
)
