/*
 * Postal codes found for a city id.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

data class GetPostalCodesByCityIdResponse(val postalCodes: List<String>)
