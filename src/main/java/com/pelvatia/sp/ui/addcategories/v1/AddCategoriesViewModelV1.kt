/*
 * Carries what the version-one picker view binds: the state fields copied over, plus visibilities
 * for the progress, the list and the no-results message.
 */
package com.pelvatia.sp.ui.addcategories.v1

import com.pelvatia.mobile.api.gateway.serviceprovider.vo.Category
import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState

data class AddCategoriesViewModelV1(
    val categoryResults: List<Category>,
    val multiSelect: Boolean,
    val searchQuery: String,
    val selectedCategories: List<Category>,
    val recyclerViewState: RecyclerViewState,
    val progressVisibility: Int,
    val listVisibility: Int,
    val noResultsVisibility: Int
)
