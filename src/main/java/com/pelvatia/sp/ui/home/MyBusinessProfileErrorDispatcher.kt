/*
 * Dispatches MyBusinessProfileError wrapping the throwable when the business profile fails to
 * load; unlike the account-owner error, it attaches no HomeApiScope.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessProfileError

internal class MyBusinessProfileErrorDispatcher(
        private val asyncAction: AsyncAction<AppState>
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        asyncAction.dispatch(MyBusinessProfileError(e))
    }
}
