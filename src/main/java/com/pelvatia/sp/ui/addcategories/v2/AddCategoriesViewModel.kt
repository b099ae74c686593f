/*
 * Holds everything AddCategoriesView.render needs for one state, with visibilities already
 * computed as view visibility values; as a data class it has value equality.
 */
package com.pelvatia.sp.ui.addcategories.v2

import com.pelvatia.mobile.api.gateway.serviceprovider.vo.Category
import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState

data class AddCategoriesViewModel(
    val categoryResults: List<Category>,
    val multiSelect: Boolean,
    val searchQuery: String,
    val selectedCategories: List<Category>,
    val recyclerViewState: RecyclerViewState,
    val progressVisibility: Int,
    val listVisibility: Int,
    val noResultsVisibility: Int
)
