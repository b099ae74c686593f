/*
 * Maps AppState to the model that EditCategoriesView renders. Most screen-state fields are copied
 * as they are; isLoading becomes a view visibility through visibleIfTrue, and categoriesChanged is
 * reused as scrollToBottom.
 */
@file:JvmName("EditCategoriesViewKt")

package com.pelvatia.sp.ui.editcategories

import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.AppState

fun toEditCategoriesViewModel(state: AppState): EditCategoriesViewModel {
    val screenState = state.editCategoriesScreenState

    return EditCategoriesViewModel(
        categories = screenState.categories,
        categoryMetrics = screenState.categoryMetrics,
        recyclerViewState = screenState.recyclerViewState,
        progressVisibility = screenState.isLoading.visibleIfTrue(),
        scrollToBottom = screenState.categoriesChanged
    )
}
