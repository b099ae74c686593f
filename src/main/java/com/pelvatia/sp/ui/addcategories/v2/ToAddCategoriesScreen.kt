/*
 * Navigation target for AddCategoriesScreen, carrying the provider's categories, a multi-select
 * flag and a save action.
 */
package com.pelvatia.sp.ui.addcategories.v2

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.mybusiness.domain.ServiceProviderCategory

data class ToAddCategoriesScreen(val spCategories: List<ServiceProviderCategory>, val multiSelect: Boolean, val saveAction: Any) : NavigateTo(AddCategoriesScreen)
