/*
 * Success callback for the user service providers load: it forwards the whole gateway response to
 * the store inside a success action, without filtering or transforming it.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.api.gateway.officehome.vo.GetUserServiceProvidersResponse
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetUserServiceProvidersSuccess

internal class UserServiceProvidersLoaded(private val authedAsyncAction: AsyncAction<AppState>) : (GetUserServiceProvidersResponse) -> Unit {
  override fun invoke(response: GetUserServiceProvidersResponse) {
    authedAsyncAction.dispatch(GetUserServiceProvidersSuccess(response = response))
  }
}
