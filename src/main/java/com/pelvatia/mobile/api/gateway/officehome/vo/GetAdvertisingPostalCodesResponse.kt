/*
 * Postal codes returned by the advertising postal code lookup.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

data class GetAdvertisingPostalCodesResponse(val postalCodes: List<String>)
