/*
 * A provider's service areas, given as postal codes.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

data class GetServiceAreasResponse(val postalCodes: List<String>)
