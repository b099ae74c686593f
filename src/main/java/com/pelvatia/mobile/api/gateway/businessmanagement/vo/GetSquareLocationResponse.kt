/*
 * The locations answered by the gateway, an empty list by default.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.vo

data class GetSquareLocationResponse(val locations: List<SquareLocation> = emptyList())
