/*
 * Wraps already-loaded categories and their metrics in a ToEditCategoriesScreen action and
 * dispatches it inside an authenticated async action. No network request is made.
 */
package com.pelvatia.sp.ui.editcategories

import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.mybusiness.domain.CategoryMetric
import com.pelvatia.sp.feature.mybusiness.domain.ServiceProviderCategory
import com.pelvatia.sp.middleware.authedAsyncAction

fun toEditCategoriesScreen(
    categories: List<ServiceProviderCategory>,
    categoryMetrics: List<CategoryMetric>
): ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
    dispatch(
        ToEditCategoriesScreen(
            categories,
            categoryMetrics
        )
    )
}
