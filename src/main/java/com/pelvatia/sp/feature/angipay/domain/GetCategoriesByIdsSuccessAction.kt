/*
 * Success callback for a category lookup that turns the first returned category, or its parent,
 * into a ServiceProviderCategory and dispatches it as GetCategoryByIdSuccess. An empty category
 * list is handled as a failure.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.api.gateway.review.vo.GetCategoryResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderCategory
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.util.Success

internal class GetCategoriesByIdsSuccessAction(
    private val action: AsyncAction<AppState>
) : (Success<GetCategoryResponse>) -> Unit {

    override operator fun invoke(it: Success<GetCategoryResponse>) {
        // A null response value dispatches nothing, while an empty category list dispatches
        // GetCategoryByIdFailed.
        it.value?.let { response ->
            if (response.categories.isNotEmpty()) {
                // Prefer the parent of the first category, falling back to the first category itself
                val firstCategory = response.categories.firstOrNull()
                // The empty check above means first() cannot throw and firstCategory is not null
                // here, so the fallback only applies when that category has no parent.
                val category = firstCategory?.parentCategory ?: response.categories.first()
                // The response carries no review data, so counts are zero, flags false and lists
                // empty.
                val categoryObject = ServiceProviderCategory(
                    id = category.id,
                    name = category.name,
                    numberOfReviews = 0L,
                    hasCoupons = false,
                    ratings = emptyList(),
                    counts = emptyList(),
                    isFeatured = false
                )
                action.dispatch(GetCategoryByIdSuccess(categoryObject))
            } else {
                action.dispatch(GetCategoryByIdFailed)
            }
        }
    }
}
