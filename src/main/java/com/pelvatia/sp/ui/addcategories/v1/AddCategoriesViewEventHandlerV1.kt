/*
 * Turns the version-one category picker's taps into store actions. Select and deselect are
 * dispatched directly, while search and save go through the action creator. In single-select mode,
 * selecting a category also saves, which depends on the selection already being in state.
 */
package com.pelvatia.sp.ui.addcategories.v1

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject

@ApplicationScope
class AddCategoriesViewEventHandlerV1 @Inject constructor(
    private val store: Store<AppState, Any>,
    private val actionCreator: AddCategoriesScreenActionCreatorV1,
    private val analytics: ALAnalytics
) {
    fun toolbarCloseTapped() {
        store.dispatch(GoBack())
    }

    fun toolbarCheckTapped() {
        // Analytics is logged before the save is dispatched, so it sees the selection that is
        // about to be saved.
        AddCategoriesScreenAnalyticsV1.saveCategoriesTapped(analytics, store.currentState())
        store.dispatch(actionCreator.saveSelectedCategories())
    }

    fun searchForCategories(query: String) {
        store.dispatch(actionCreator.searchForCategories(query))
    }

    fun categorySelected(categoryId: Int) {
        // The select has to be dispatched before the check below, so that a single-choice save
        // includes this category.
        store.dispatch(SelectCategoryAction(categoryId))
        // A single choice has no save button: picking the category makes the choice.
        if (!store.currentState().addCategoriesScreenStateV1.multiSelect) toolbarCheckTapped()
    }

    fun categoryDeselected(categoryId: Int) {
        store.dispatch(DeselectCategoryAction(categoryId))
    }
}
