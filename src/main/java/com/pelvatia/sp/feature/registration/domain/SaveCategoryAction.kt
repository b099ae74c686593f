/*
 * Copies the first selected category from one of two screen states into the registration
 * selection, then navigates back.
 */
package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.data.redux.AppState

/**
 * Action to save the category selection to redux and go back.
 */
internal object SaveCategoryAction : (AsyncAction<AppState>) -> Unit {
    override fun invoke(action: AsyncAction<AppState>) {
        val flags = action.currentState.featureFlagsState.unifiedFlags
        // If the "unifiedProLogin" flag is on, the category comes from addCategoriesScreenState;
        // otherwise it comes from addCategoriesScreenStateV1. first() throws if that list is
        // empty.
        action.dispatch(
            UpdateSelectedCategory(
                category = if (flags.contains("unifiedProLogin")) { action.currentState.addCategoriesScreenState.selectedCategories.first()
                } else {
                    action.currentState.addCategoriesScreenStateV1.selectedCategories.first()
                }
            )
        )
        action.dispatch(GoBack())
    }
}
