package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v2.AddOrUpdateTradeLicenseInfoResponse
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.Failure

internal class AddLicenseFailureHandler(private val action: AsyncAction<AppState>,
    private val creator: ProfileDetailsScreenActionCreator) :
    (Failure<AddOrUpdateTradeLicenseInfoResponse>) -> Unit {

  /**
   * Every failure gets the same generic network-error snackbar, and the failure itself is never
   * inspected. The snackbar is dispatched before UpdateLicenseError.
   */
  override fun invoke(result: Failure<AddOrUpdateTradeLicenseInfoResponse>) {
    action.dispatch(ShowSnackbar(creator.resources.getString(R.string.snackbar_network_error), -1))
    action.dispatch(UpdateLicenseError)
  }
}
