/*
 * Navigation request to AddCategoriesScreenV1, carrying the current categories, a multi-select
 * flag and an untyped save action.
 */
package com.pelvatia.sp.ui.addcategories.v1

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.mybusiness.domain.ServiceProviderCategory

data class ToAddCategoriesScreenV1(
    val spCategories: List<ServiceProviderCategory>,
    val multiSelect: Boolean,
    val saveAction: Any
) : NavigateTo(AddCategoriesScreenV1)
