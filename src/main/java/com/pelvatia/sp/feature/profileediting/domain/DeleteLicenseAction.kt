package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.util.handleResult

internal class DeleteLicenseAction(private val licenseId: Long?,
    private val creator: ProfileDetailsScreenActionCreator) {

  suspend operator fun invoke(action: AsyncAction<AppState>) {
    // With no provider in the session, this returns without dispatching anything, not even GoBack.
    val spId = action.currentState.session.sp?.id
        ?: return
    // A null licenseId skips the delete request and just navigates back.
    if (licenseId == null) {
      action.dispatch(GoBack())
    } else {
      action.dispatch(UpdateLicenseRequest)
      creator.profileEditRepository.deleteLicense(spId, licenseId).handleResult(
          DeleteLicenseSuccessHandler(action, creator),
          DeleteLicenseFailureHandler(action, creator)
      )
    }
  }
}
