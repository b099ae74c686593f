package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.util.Failure

internal class GetProfileFromAddressFailureHandler(private val action: AsyncAction<AppState>) :
    (Failure<ProfileResult>) -> Unit {

  /**
   * Unlike the license failures, no snackbar is shown here; only GetProfileError is dispatched.
   */
  override fun invoke(result: Failure<ProfileResult>) {
    action.dispatch(GetProfileError)
  }
}
