/*
 * Turns the version-two category picker's events into store actions and analytics. Unlike version
 * one, it also logs the picked category's name, search clears and search focus. The last two only
 * log and change no state. In single-select mode, a save follows right after the select.
 */
package com.pelvatia.sp.ui.addcategories.v2

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject

@ApplicationScope
class AddCategoriesViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val actionCreator: AddCategoriesScreenActionCreator,
    private val analytics: ALAnalytics
) {
    fun toolbarCloseTapped() {
        store.dispatch(GoBack())
    }

    fun toolbarCheckTapped() {
        AddCategoriesScreenAnalytics.saveCategoriesTapped(analytics, store.currentState())
        store.dispatch(actionCreator.saveSelectedCategories())
    }

    fun searchForCategories(query: String) {
        store.dispatch(actionCreator.searchForCategories(query))
    }

    fun categorySelected(categoryId: Int, categoryName: String) {
        // The pick is logged by name before the selection changes state.
        AddCategoriesScreenAnalytics.searchResultSelected(analytics, store.currentState(), categoryName)
        // This dispatch must come before the multiSelect check, so that an immediate save includes
        // the category.
        store.dispatch(SelectCategoryAction(categoryId))
        // A single choice has no save button: picking the category makes the choice.
        if (!store.currentState().addCategoriesScreenState.multiSelect) toolbarCheckTapped()
    }

    fun categoryDeselected(categoryId: Int) {
        store.dispatch(DeselectCategoryAction(categoryId))
    }

    /**
     * Only logs analytics; clearing the query itself is not dispatched from here.
     */
    fun onSearchCleared() {
        AddCategoriesScreenAnalytics.onSearchCleared(analytics, store.currentState())
    }

    fun onSearchFieldFocus() {
        AddCategoriesScreenAnalytics.onSearchFieldFocus(analytics, store.currentState())
    }
}
