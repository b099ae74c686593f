package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v2.AddOrUpdateTradeLicenseInfoResponse
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.util.Success

internal class AddLicenseSuccessHandler(private val action: AsyncAction<AppState>,
    private val creator: ProfileDetailsScreenActionCreator) :
    (Success<AddOrUpdateTradeLicenseInfoResponse>) -> Unit {

  override fun invoke(result: Success<AddOrUpdateTradeLicenseInfoResponse>) {
    // A success with a null response dispatches nothing, so the screen stays open and the profile
    // is not reloaded.
    if (result.value != null) {
      action.dispatch(UpdateLicenseSuccess)
      action.dispatch(creator.getProfileFromAddress())
      action.dispatch(GoBack())
    }
  }
}
