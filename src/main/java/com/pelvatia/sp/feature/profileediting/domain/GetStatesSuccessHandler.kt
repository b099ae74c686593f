package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.util.Success

internal class GetStatesSuccessHandler(private val action: AsyncAction<AppState>) :
    (Success<States>) -> Unit {

  override fun invoke(result: Success<States>) {
    val states = result.value
    // A null payload is dropped silently, and neither GetStatesSuccess nor GetStatesError is
    // dispatched.
    if (states != null) {
      action.dispatch(GetStatesSuccess(states.states))
    }
  }
}
