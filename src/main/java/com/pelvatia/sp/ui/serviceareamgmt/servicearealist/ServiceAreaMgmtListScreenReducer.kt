/*
 * Folds search-text and city-suggestion actions into the list screen state. Each suggestion action
 * makes one of loading, results or error VISIBLE and hides the other two, so only one panel shows
 * at a time.
 */
package com.pelvatia.sp.ui.serviceareamgmt.servicearealist

import android.view.View

fun reduceServiceAreaMgmtListScreenState(state: ServiceAreaMgmtListScreenState, action: Any): ServiceAreaMgmtListScreenState {
    var newState = state

    when (action) {
        is UpdateSearchText -> {
            newState = newState.copy(searchText = action.searchText)
        }

        is GetCitySuggestionsRequest -> {
            newState = newState.copy(
                    loadingVisibility = View.VISIBLE,
                    searchResultsVisibility = View.GONE,
                    errorVisibility = View.GONE
            )
        }

        is GetCitySuggestionsSuccess -> {
            // Only success replaces the suggestions, so after a failure the previous list is kept
            // but hidden.
            newState = newState.copy(
                    loadingVisibility = View.GONE,
                    searchResultsVisibility = View.VISIBLE,
                    errorVisibility = View.GONE,
                    citySuggestions = action.citySuggestions
            )
        }

        is GetCitySuggestionsFailed -> {
            newState = newState.copy(
                    loadingVisibility = View.GONE,
                    searchResultsVisibility = View.GONE,
                    errorVisibility = View.VISIBLE
            )
        }
    }

    // Any other action leaves the state unchanged and returns the same instance.
    return newState
}
