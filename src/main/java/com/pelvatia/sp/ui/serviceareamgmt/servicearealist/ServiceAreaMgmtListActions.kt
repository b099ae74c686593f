package com.pelvatia.sp.ui.serviceareamgmt.servicearealist

import com.pelvatia.mobile.api.gateway.officehome.vo.CitySuggestion

/** The text typed in the city search changed. */
data class UpdateSearchText(val searchText: String)

/** Looking up cities that match the search started. */
object GetCitySuggestionsRequest

/** The cities that match the search. */
data class GetCitySuggestionsSuccess(val citySuggestions: List<CitySuggestion>)

/** The city lookup failed. */
object GetCitySuggestionsFailed
