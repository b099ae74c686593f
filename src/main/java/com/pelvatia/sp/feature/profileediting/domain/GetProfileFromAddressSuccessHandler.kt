package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.util.Success

internal class GetProfileFromAddressSuccessHandler(private val action: AsyncAction<AppState>) :
    (Success<ProfileResult>) -> Unit {

  override fun invoke(result: Success<ProfileResult>) {
    // A null result dispatches nothing, and GetProfileError is sent only by the failure handler.
    result.value?.let {
      action.dispatch(GetProfile(it.serviceProvider))
    }
  }
}
