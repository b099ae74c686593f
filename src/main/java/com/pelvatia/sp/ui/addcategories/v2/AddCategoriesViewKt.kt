/*
 * Maps the store's add-categories state to the view model, turning boolean flags into view
 * visibility values.
 */
@file:JvmName("AddCategoriesViewKt")

package com.pelvatia.sp.ui.addcategories.v2

import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.AppState

fun toAddCategoriesViewModel(state: AppState): AddCategoriesViewModel = state.addCategoriesScreenState.run {
    // A non-empty query with no results shows the no-results view and hides the list; with an
    // empty query the list shows even when it is empty.
    val showNoResults = categoryResults.isEmpty() && searchQuery.isNotEmpty()
    val showList = categoryResults.isNotEmpty() || searchQuery.isEmpty()
    AddCategoriesViewModel(
        categoryResults = categoryResults,
        multiSelect = multiSelect,
        searchQuery = searchQuery,
        selectedCategories = selectedCategories,
        recyclerViewState = recyclerViewState,
        progressVisibility = isLoading.visibleIfTrue(),
        listVisibility = showList.visibleIfTrue(),
        noResultsVisibility = showNoResults.visibleIfTrue()
    )
}
