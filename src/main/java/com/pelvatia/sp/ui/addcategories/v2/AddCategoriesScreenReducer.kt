/*
 * Reduces the category-picker screen state. A dispatcher sends each known action to a small pure
 * function that returns a modified copy of the state. Any other action goes to the shared
 * recycler-view reducer and the loading-flag reducer. Results start as the fixed popular list and
 * are then replaced by search outcomes. Selection only adds categories found in the current
 * results.
 */
package com.pelvatia.sp.ui.addcategories.v2

import com.pelvatia.mobile.api.gateway.serviceprovider.vo.Category
import com.pelvatia.mobile.core.ui.recyclerview.reduceRecyclerViewState

fun reduceAddCategoriesScreenState(
        state: AddCategoriesScreenState, action: Any
): AddCategoriesScreenState {
    return when (action) {
        is ToAddCategoriesScreen -> reduceToAddCategoriesScreen(action)
        is SelectCategoryAction -> reduceSelectCategoryAction(state, action)
        is DeselectCategoryAction -> reduceDeselectCategoryAction(state, action)
        is SearchCategoriesRequest -> reduceSearchCategoriesRequest(state, action)
        is SearchCategoriesSuccess -> reduceSearchCategoriesSuccess(state, action)
        is SearchCategoriesFailed -> reduceSearchCategoriesFailed(state, action)
        else -> {
            // Both sub-reducers run for every unmatched action, so the save actions only change
            // isLoading here.
            state.copy(
                    recyclerViewState = reduceRecyclerViewState(state.recyclerViewState, action),
                    isLoading = reduceIsLoading(state.isLoading, action))
        }
    }
}

/**
 * These are shown when the screen opens and again whenever a successful search comes back with an
 * empty query.
 */
val TOP_TEN_CATEGORIES = listOf(
        Category(107, "Plumbing", ""),
        Category(75, "Handymen", ""),
        Category(78, "Heating & A/C", ""),
        Category(112, "Roofing", ""),
        Category(54, "Electrical", ""),
        Category(291, "Remodeling - Kitchen & Bathroom", ""),
        Category(80, "Housecleaning", ""),
        Category(111, "Remodeling - General", ""),
        Category(294, "Painting - Interior", ""),
        Category(85, "Landscaping", "")
)

/**
 * Ignores any previous state and builds a fresh one, so reopening the screen resets the search and
 * loading flag. The provider's existing categories become the initial selection.
 */
fun reduceToAddCategoriesScreen(action: ToAddCategoriesScreen): AddCategoriesScreenState {
    val selections = action.spCategories.map { it.toCategory() }

    return AddCategoriesScreenState(categoryResults = TOP_TEN_CATEGORIES,
            multiSelect = action.multiSelect, selectedCategories = selections,
            saveAction = action.saveAction
            )
}

fun reduceSelectCategoryAction(state: AddCategoriesScreenState, action: SelectCategoryAction)
        : AddCategoriesScreenState {
    return state.copy(
            selectedCategories = reduceAddCategory(state, action.categoryId)
    )
}

fun reduceDeselectCategoryAction(state: AddCategoriesScreenState, action: DeselectCategoryAction)
        : AddCategoriesScreenState {
    return state.copy(
            selectedCategories = reduceRemoveCategory(state, action.categoryId)
    )
}

/**
 * Only records the query, and the results on screen stay until a success or failure action
 * arrives.
 */
fun reduceSearchCategoriesRequest(
        state: AddCategoriesScreenState, action: SearchCategoriesRequest
): AddCategoriesScreenState {
    return state.copy(
            searchQuery = action.query
    )
}

fun reduceSearchCategoriesSuccess(
        state: AddCategoriesScreenState, action: SearchCategoriesSuccess
): AddCategoriesScreenState {
    return state.copy(
            categoryResults = reduceCategoryResults(action),
            searchQuery = action.query
    )
}

fun reduceSearchCategoriesFailed(
        state: AddCategoriesScreenState, action: SearchCategoriesFailed
): AddCategoriesScreenState {
    // Clearing the results means a later select finds nothing: multi-select keeps the current
    // selection, and single-select empties it.
    return state.copy(
            categoryResults = emptyList(),
            searchQuery = action.query
    )
}

/**
 * A save request turns loading on, and its success or failure turns it off. Every other action
 * keeps the current value.
 */
fun reduceIsLoading(state: Boolean, action: Any): Boolean {
    return when (action) {
        is SaveSelectedCategoriesRequest -> true
        is SaveSelectedCategoriesSuccess, is SaveSelectedCategoriesFailed -> false
        else -> state
    }
}

/**
 * The id is looked up in the current results, not the selection. For example, if the results hold
 * 107 and 75 and single-select picks 999, the selection becomes empty. Multi-select appends the
 * match without checking for an existing copy.
 */
fun reduceAddCategory(state: AddCategoriesScreenState, categoryId: Int): List<Category> {
    val category = state.categoryResults.find { it.categoryId == categoryId }

    return if (state.multiSelect) {
        category
                ?.let { state.selectedCategories + it }
                ?: state.selectedCategories
    } else {
        category
                ?.let { listOf(it) }
                ?: emptyList()
    }
}

fun reduceRemoveCategory(state: AddCategoriesScreenState, categoryId: Int): List<Category> {
    // List minus drops only the first element equal to the match, and an unknown id returns the
    // selection unchanged.
    return state.selectedCategories.find { it.categoryId == categoryId }
            ?.let { state.selectedCategories - it }
            ?: state.selectedCategories
}

fun reduceCategoryResults(action: SearchCategoriesSuccess): List<Category> {
    // An empty query restores the popular list whatever results the search returned.
    return if (action.query.isEmpty()) {
        TOP_TEN_CATEGORIES
    } else {
        action.results
    }
}
