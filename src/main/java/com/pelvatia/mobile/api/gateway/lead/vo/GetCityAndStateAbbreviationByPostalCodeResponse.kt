/*
 * Carries a city and a state abbreviation, either of which may be null.
 */
package com.pelvatia.mobile.api.gateway.lead.vo

data class GetCityAndStateAbbreviationByPostalCodeResponse(
    val city: String?,
    val stateAbbreviation: String?
)
