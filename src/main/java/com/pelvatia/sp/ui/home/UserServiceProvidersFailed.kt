/*
 * Error callback for the user service providers load: it dispatches a failure action that carries
 * the throwable as its named error argument.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetUserServiceProvidersFailed

internal class UserServiceProvidersFailed(private val authedAsyncAction: AsyncAction<AppState>) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    authedAsyncAction.dispatch(GetUserServiceProvidersFailed(error = e))
  }
}
