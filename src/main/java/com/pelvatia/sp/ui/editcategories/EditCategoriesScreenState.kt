/*
 * Holds the immutable state of the category-editing screen, which the reducer builds and copies.
 */
package com.pelvatia.sp.ui.editcategories

import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.R
import com.pelvatia.sp.feature.mybusiness.domain.CategoryMetric
import com.pelvatia.sp.feature.mybusiness.domain.ServiceProviderCategory

/**
 * categoriesChanged is true after an edit or a scroll-to-bottom reload.
 */
data class EditCategoriesScreenState(
        val categories: List<ServiceProviderCategory> = emptyList(),
        val categoryMetrics: List<CategoryMetric> = emptyList(),
        val recyclerViewState: RecyclerViewState = RecyclerViewState(
                EditCategoriesScreen,
                R.id.list),
        val isLoading: Boolean = false,
        val categoriesChanged: Boolean = false
)
