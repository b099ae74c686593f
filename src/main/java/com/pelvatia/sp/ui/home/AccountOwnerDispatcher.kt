/*
 * Dispatches each fetched account owner as a GetAccountOwnerResponse tagged with HomeApiScope; the
 * class is itself an (AccountOwner) -> Unit, so it can serve as a success callback.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.api.gateway.officehome.vo.AccountOwner
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetAccountOwnerResponse

internal class AccountOwnerDispatcher(
        private val asyncAction: AsyncAction<AppState>
) : (AccountOwner) -> Unit {

    override fun invoke(accountOwner: AccountOwner) {
        asyncAction.dispatch(GetAccountOwnerResponse(HomeApiScope, accountOwner))
    }
}
