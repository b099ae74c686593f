/*
 * Turns user actions on the edit-categories screen into store dispatches, reading the current
 * AppState at each call for the data it needs. Going back reloads service provider details first,
 * but only when the categories changed. Adding a category picks its save action by the
 * unifiedProLogin flag. Toggling a category opens the category toggle dialog.
 */
package com.pelvatia.sp.ui.editcategories

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessScreenActionCreator
import com.pelvatia.sp.feature.mybusiness.domain.ServiceProviderCategory
import com.pelvatia.sp.ui.addcategories.v1.AddCategoriesScreenActionCreatorV1
import com.pelvatia.sp.ui.addcategories.v2.AddCategoriesScreenActionCreator
import com.pelvatia.sp.ui.addcategories.v2.toAddCategoriesScreen
import com.pelvatia.sp.ui.dialog.categorytoggle.CategoryToggleDialogType
import com.pelvatia.sp.ui.dialog.categorytoggle.ShowCategoryToggleDialog
import javax.inject.Inject

@ApplicationScope
class EditCategoriesViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val myBusinessScreenActionCreator: MyBusinessScreenActionCreator,
    private val addCategoriesScreenActionCreator: AddCategoriesScreenActionCreator,
    private val addCategoriesScreenActionCreatorV1: AddCategoriesScreenActionCreatorV1,
    private val analytics: ALAnalytics
) {
    fun toolbarBackTapped() {
        // The reload is dispatched before GoBack only when categoriesChanged is set, so an
        // unchanged list triggers no reload.
        if (store.currentState().editCategoriesScreenState.categoriesChanged) {
            store.dispatch(myBusinessScreenActionCreator.loadSpDetails())
        }
        store.dispatch(GoBack())
    }

    fun addCategory() {
        // The flag is looked up by name in unifiedFlags; when it is present the v2 save action is
        // used, otherwise the v1 one.
        val hasAddCategoryV2 = store.currentState().featureFlagsState.unifiedFlags
            .contains("unifiedProLogin")
        val categories: List<ServiceProviderCategory> = store.currentState().editCategoriesScreenState.categories

        EditCategoriesScreenAnalytics.addCategory(analytics, store.currentState())

        store.dispatch(
            toAddCategoriesScreen(
                categories,
                multiSelect = true,
                saveAction =
                if (hasAddCategoryV2) addCategoriesScreenActionCreator.profileSaveCategoriesAction()
                else addCategoriesScreenActionCreatorV1.profileSaveCategoriesAction()
            )
        )
    }

    fun showOptInModal(categoryId: Long) {
        store.dispatch(ShowCategoryToggleDialog(categoryId, CategoryToggleDialogType.OPT_IN))
    }

    fun showOptOutModal(categoryId: Long) {
        // Only opt-out passes hasReviews; opt-in leaves it at its default.
        store.dispatch(ShowCategoryToggleDialog(
            categoryId = categoryId,
            type = CategoryToggleDialogType.OPT_OUT,
            hasReviews = hasReviews(categoryId)
        ))
    }

    private fun hasReviews(categoryId: Long): Boolean {
        // Uses the last category with a matching id. An unknown id gives false, as does zero
        // reviews; numberOfReviews 3 gives true.
        return store.currentState().editCategoriesScreenState.categories
            .lastOrNull { it.id == categoryId }
            ?.let { it.numberOfReviews > 0 } ?: false
    }
}
