/*
 * City suggestions returned for a lookup, as a list.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

data class GetCitySuggestionsResponse(val cities: List<CitySuggestion>)
