/*
 * Dispatches found offers as SearchOffersSuccess tagged with HomeApiScope.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.api.gateway.offer.vo.SearchOffersResponse
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState

internal class SearchOffersDispatcher(
        private val asyncAction: AsyncAction<AppState>
) : (SearchOffersResponse) -> Unit {

    override fun invoke(response: SearchOffersResponse) {
        // Null offers become an empty list, so the action always carries a non-null list.
        asyncAction.dispatch(SearchOffersSuccess(HomeApiScope,
                (response.offers ?: emptyList())))
    }
}
