/*
 * Reduces AddCategoriesScreenStateV1 for the add-categories screen. Opening the screen builds a
 * new state: the top ten categories are the results, and the selection comes from the provider's
 * existing categories. Search actions replace the query and the results. Select and deselect
 * actions edit selectedCategories. A category can only be selected while it is in categoryResults.
 * Every other action is passed on to the recycler-view reducer and to the save-loading flag.
 */
package com.pelvatia.sp.ui.addcategories.v1

import com.pelvatia.mobile.api.gateway.serviceprovider.vo.Category
import com.pelvatia.mobile.core.ui.recyclerview.reduceRecyclerViewState
import com.pelvatia.sp.feature.mybusiness.domain.ServiceProviderCategory
import com.pelvatia.sp.ui.addcategories.v2.toCategory

/**
 * The six matched actions copy or rebuild the state without running reduceRecyclerViewState or
 * reduceIsLoading. Only unmatched actions reach those two reducers.
 */
fun reduceAddCategoriesScreenStateV1(
    state: AddCategoriesScreenStateV1,
    action: Any
): AddCategoriesScreenStateV1 = when (action) {
    is ToAddCategoriesScreenV1 ->
        reduceToAddCategoriesScreen(action)
    is SelectCategoryAction ->
        reduceSelectCategoryAction(state, action)
    is DeselectCategoryAction ->
        reduceDeselectCategoryAction(state, action)
    is SearchCategoriesRequest ->
        reduceSearchCategoriesRequest(state, action)
    is SearchCategoriesSuccess ->
        reduceSearchCategoriesSuccess(state, action)
    is SearchCategoriesFailed ->
        reduceSearchCategoriesFailed(state, action)
    else ->
        state.copy(
            recyclerViewState = reduceRecyclerViewState(state.recyclerViewState, action),
            isLoading = reduceIsLoading(state.isLoading, action)
        )
}

/**
 * Default results on open and for an empty query; text is left empty.
 */
val TOP_TEN_CATEGORIES = listOf(
    Category(
        categoryId = 107,
        displayText = "Plumbing",
        text = ""
    ),
    Category(
        categoryId = 75,
        displayText = "Handymen",
        text = ""
    ),
    Category(
        categoryId = 78,
        displayText = "Heating & A/C",
        text = ""
    ),
    Category(
        categoryId = 112,
        displayText = "Roofing",
        text = ""
    ),
    Category(
        categoryId = 54,
        displayText = "Electrical",
        text = ""
    ),
    Category(
        categoryId = 291,
        displayText = "Remodeling - Kitchen & Bathroom",
        text = ""
    ),
    Category(
        categoryId = 80,
        displayText = "Housecleaning",
        text = ""
    ),
    Category(
        categoryId = 111,
        displayText = "Remodeling - General",
        text = ""
    ),
    Category(
        categoryId = 294,
        displayText = "Painting - Interior",
        text = ""
    ),
    Category(
        categoryId = 85,
        displayText = "Landscaping",
        text = ""
    )
)

/**
 * Builds a new state instead of copying the old one. Any field not set here, such as searchQuery,
 * takes the constructor's default, so a reopened screen keeps no earlier search.
 */
fun reduceToAddCategoriesScreen(
    action: ToAddCategoriesScreenV1
): AddCategoriesScreenStateV1 =
    AddCategoriesScreenStateV1(
        categoryResults = TOP_TEN_CATEGORIES,
        multiSelect = action.multiSelect,
        selectedCategories = action.spCategories.map(ServiceProviderCategory::toCategory),
        saveAction = action.saveAction
    )

fun reduceSelectCategoryAction(
    state: AddCategoriesScreenStateV1,
    action: SelectCategoryAction
): AddCategoriesScreenStateV1 =
    state.copy(
        selectedCategories = reduceAddCategory(state, action.categoryId)
    )

fun reduceDeselectCategoryAction(
    state: AddCategoriesScreenStateV1,
    action: DeselectCategoryAction
): AddCategoriesScreenStateV1 =
    state.copy(
        selectedCategories = reduceRemoveCategory(state, action.categoryId)
    )

/**
 * Only the query is stored. categoryResults keeps the previous list until a success or failure
 * action arrives.
 */
fun reduceSearchCategoriesRequest(
    state: AddCategoriesScreenStateV1,
    action: SearchCategoriesRequest
): AddCategoriesScreenStateV1 {
    return state.copy(
        searchQuery = action.query
    )
}

fun reduceSearchCategoriesSuccess(
    state: AddCategoriesScreenStateV1,
    action: SearchCategoriesSuccess
): AddCategoriesScreenStateV1 {
    return state.copy(
        categoryResults = reduceCategoryResults(action),
        searchQuery = action.query
    )
}

/**
 * Clearing the results means nothing can be selected until a later search succeeds, because
 * reduceAddCategory only looks in categoryResults.
 */
fun reduceSearchCategoriesFailed(
    state: AddCategoriesScreenStateV1,
    action: SearchCategoriesFailed
): AddCategoriesScreenStateV1 {
    return state.copy(
        categoryResults = listOf(),
        searchQuery = action.query
    )
}

/**
 * Stays true from a save request until that save's success or failure action. Every other action
 * leaves the flag as it was.
 */
fun reduceIsLoading(
    state: Boolean,
    action: Any
): Boolean =
    when (action) {
        is SaveSelectedCategoriesRequest -> true
        is SaveSelectedCategoriesSuccess -> false
        is SaveSelectedCategoriesFailed -> false
        else -> state
    }

/**
 * The ID is looked up in the current results, not in the selection or a fixed list. In
 * multi-select mode a match is appended, and an unknown ID leaves the selection as it was. In
 * single-select mode the selection is replaced. For example, with [Plumbing] selected, selecting
 * 54 gives [Electrical], and selecting an ID missing from the results gives an empty list.
 */
fun reduceAddCategory(
    state: AddCategoriesScreenStateV1,
    categoryId: Int
): List<Category> {
    val addedCategory: Category? = state.categoryResults.find { category ->
        category.categoryId == categoryId
    }
    return if (state.multiSelect) {
        if (addedCategory != null) {
            state.selectedCategories + addedCategory
        } else {
            state.selectedCategories
        }
    } else {
        if (addedCategory != null) {
            listOf(addedCategory)
        } else {
            listOf()
        }
    }
}

/**
 * The match is made by ID against the selection. List minus removes only the first equal element,
 * and an unknown ID returns the list unchanged.
 */
fun reduceRemoveCategory(
    state: AddCategoriesScreenStateV1,
    categoryId: Int
): List<Category> {
    val removedCategory: Category? = state.selectedCategories.find { category ->
        category.categoryId == categoryId
    }
    return if (removedCategory != null) {
        state.selectedCategories - removedCategory
    } else {
        state.selectedCategories
    }
}

// An empty query shows the default top ten categories instead of search results.
fun reduceCategoryResults(
    action: SearchCategoriesSuccess
): List<Category> =
    if (action.query.isEmpty()) {
        TOP_TEN_CATEGORIES
    } else {
        // Any non-empty query shows the server's results as returned, even when that list is
        // empty.
        action.results
    }
