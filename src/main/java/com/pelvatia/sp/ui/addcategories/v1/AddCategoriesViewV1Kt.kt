/*
 * Maps the add-categories part of AppState to the view model the screen renders, copying its
 * fields and turning the loading and result flags into visibilities through visibleIfTrue.
 */
@file:JvmName("AddCategoriesViewV1Kt")

package com.pelvatia.sp.ui.addcategories.v1

import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.AppState

fun toAddCategoriesViewModelV1(state: AppState): AddCategoriesViewModelV1 {
    with(state.addCategoriesScreenStateV1) {
        // The two flags are complements: no results for the query "xyz" shows the no-results view
        // and hides the list, while an empty query shows the list.
        val showNoResults = categoryResults.isEmpty() && searchQuery.isNotEmpty()
        val showCategories = categoryResults.isNotEmpty() || searchQuery.isEmpty()
        return AddCategoriesViewModelV1(
            categoryResults = categoryResults,
            multiSelect = multiSelect,
            searchQuery = searchQuery,
            selectedCategories = selectedCategories,
            recyclerViewState = recyclerViewState,
            progressVisibility = isLoading.visibleIfTrue(),
            listVisibility = showCategories.visibleIfTrue(),
            noResultsVisibility = showNoResults.visibleIfTrue()
        )
    }
}
