/*
 * Reports a failed account-owner load by dispatching GetAccountOwnerError with HomeApiScope and
 * the throwable, for use as a (Throwable) -> Unit error callback.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetAccountOwnerError

internal class AccountOwnerErrorDispatcher(
        private val asyncAction: AsyncAction<AppState>
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        asyncAction.dispatch(GetAccountOwnerError(HomeApiScope, e))
    }
}
