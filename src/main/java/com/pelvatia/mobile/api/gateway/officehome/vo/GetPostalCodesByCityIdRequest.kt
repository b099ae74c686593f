/*
 * Asks for the postal codes of the city with this id.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

data class GetPostalCodesByCityIdRequest(val cityId: Long)
