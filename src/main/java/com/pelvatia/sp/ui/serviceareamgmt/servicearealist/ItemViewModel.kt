package com.pelvatia.sp.ui.serviceareamgmt.servicearealist

import com.pelvatia.mobile.api.gateway.officehome.vo.CitySuggestion

/**
 * One city of the search results as shown.
 */
data class ItemViewModel(val displayText: String)

/**
 * "City, ST", or the city alone when the state is unknown.
 */
fun CitySuggestion.toItemViewModel() =
    ItemViewModel(if (state.isNullOrBlank()) name else "$name, $state")
