/*
 * Asks to advertise for a user; cid is optional.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

data class AdvertiseWithUsRequest(val userId: Long, val cid: String?)
