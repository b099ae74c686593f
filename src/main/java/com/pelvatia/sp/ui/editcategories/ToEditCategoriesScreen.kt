/*
 * Navigation value bound to EditCategoriesScreen, carrying categories and metrics as two separate
 * lists that nothing here pairs up.
 */
package com.pelvatia.sp.ui.editcategories

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.mybusiness.domain.CategoryMetric
import com.pelvatia.sp.feature.mybusiness.domain.ServiceProviderCategory

data class ToEditCategoriesScreen(
    val categories: List<ServiceProviderCategory>,
    val categoryMetrics: List<CategoryMetric>
) : NavigateTo(EditCategoriesScreen)
