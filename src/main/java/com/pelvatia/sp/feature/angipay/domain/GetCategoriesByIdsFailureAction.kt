/*
 * Failure callback for a category lookup that ignores what the failure holds and dispatches
 * GetCategoryByIdFailed, so every error ends the lookup the same way.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.api.gateway.review.vo.GetCategoryResponse
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.util.Failure

internal class GetCategoriesByIdsFailureAction(
    private val action: AsyncAction<AppState>
) : (Failure<GetCategoryResponse>) -> Unit {

    override operator fun invoke(it: Failure<GetCategoryResponse>) {
        action.dispatch(GetCategoryByIdFailed)
    }
}
