/*
 * Reply to an advertise request, saying only whether it succeeded.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

data class AdvertiseWithUsResponse(val success: Boolean)
