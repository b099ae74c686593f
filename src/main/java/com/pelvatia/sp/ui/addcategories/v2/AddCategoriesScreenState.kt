/*
 * Holds the immutable snapshot that the reducer copies on every action.
 */
package com.pelvatia.sp.ui.addcategories.v2

import com.pelvatia.mobile.api.gateway.serviceprovider.vo.Category
import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.R
import com.pelvatia.sp.feature.mybusiness.domain.ServiceProviderCategory

/**
 * Defaults allow multi-select with empty results and selection until the open-screen action fills
 * them in.
 */
data class AddCategoriesScreenState(
        val categoryResults: List<Category> = emptyList(),
        val multiSelect: Boolean = true,
        val searchQuery: String = "",
        val spCategories: List<ServiceProviderCategory> = emptyList(),
        val selectedCategories: List<Category> = emptyList(),
        val recyclerViewState: RecyclerViewState =
            RecyclerViewState(AddCategoriesScreen, R.id.list),
        val isLoading: Boolean = false,
        val saveAction: Any? = null
)
