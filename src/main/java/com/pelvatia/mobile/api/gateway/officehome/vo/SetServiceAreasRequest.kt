/*
 * Sets a provider's service areas to these postal codes.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

data class SetServiceAreasRequest(val postalCodes: List<String>)
