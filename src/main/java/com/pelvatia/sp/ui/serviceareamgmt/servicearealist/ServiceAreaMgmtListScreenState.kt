/*
 * Holds the list screen's panel visibilities, search text and city suggestions, and maps them to
 * the view model. Every panel starts hidden, and the text and list start empty.
 */
package com.pelvatia.sp.ui.serviceareamgmt.servicearealist

import android.view.View
import com.pelvatia.mobile.api.gateway.officehome.vo.CitySuggestion

/**
 * The visibility fields hold android.view.View constants such as VISIBLE and GONE.
 */
data class ServiceAreaMgmtListScreenState(
        val loadingVisibility: Int = View.GONE,
        val searchResultsVisibility: Int = View.GONE,
        val errorVisibility: Int = View.GONE,
        val searchText: String = "",
        val citySuggestions: List<CitySuggestion> = listOf()
)

/**
 * What the list tab shows of this state.
 */
val ServiceAreaMgmtListScreenState.viewModel: ServiceAreaMgmtListViewModel
    get() = ServiceAreaMgmtListViewModel(
            searchResultsVisibility = searchResultsVisibility,
            networkErrorVisibility = errorVisibility,
            loadingVisibility = loadingVisibility,
            citySuggestions = citySuggestions
    )
