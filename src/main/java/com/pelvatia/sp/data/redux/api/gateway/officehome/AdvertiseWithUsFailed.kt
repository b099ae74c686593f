/*
 * Failure value for the advertise-with-us call, whose cause defaults to null.
 */
package com.pelvatia.sp.data.redux.api.gateway.officehome

data class AdvertiseWithUsFailed(val throwable: Throwable? = null)
