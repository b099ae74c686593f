package com.pelvatia.sp.ui.addcategories.v1

import com.pelvatia.mobile.api.gateway.serviceprovider.vo.Category
import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.R

/**
 * saveAction is the action dispatched when the selection is confirmed, passed through from
 * ToAddCategoriesScreenV1.
 */
data class AddCategoriesScreenStateV1(
    val categoryResults: List<Category> = emptyList(),
    val multiSelect: Boolean = true,
    val searchQuery: String = "",
    val selectedCategories: List<Category> = emptyList(),
    val recyclerViewState: RecyclerViewState =
        RecyclerViewState(AddCategoriesScreenV1, R.id.list),
    val isLoading: Boolean = false,
    val saveAction: Any? = null
)
