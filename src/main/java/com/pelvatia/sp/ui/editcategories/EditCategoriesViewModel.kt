/*
 * Holds everything EditCategoriesView.render needs in one immutable value; as a data class, two
 * models compare equal when all five fields match.
 */
package com.pelvatia.sp.ui.editcategories

import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.feature.mybusiness.domain.CategoryMetric
import com.pelvatia.sp.feature.mybusiness.domain.ServiceProviderCategory

data class EditCategoriesViewModel(
    val categories: List<ServiceProviderCategory>,
    val categoryMetrics: List<CategoryMetric>,
    val recyclerViewState: RecyclerViewState,
    val progressVisibility: Int,
    val scrollToBottom: Boolean
)
