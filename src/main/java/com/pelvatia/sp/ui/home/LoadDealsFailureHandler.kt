/*
 * Turns any error from loading deals into a search-offers failure action scoped to the home API,
 * and drops the throwable itself.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState

internal class LoadDealsFailureHandler(private val authedAsyncAction: AsyncAction<AppState>) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    authedAsyncAction.dispatch(SearchOffersFailed(HomeApiScope))
  }
}
