package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.Failure

internal class DeleteLicenseFailureHandler(private val action: AsyncAction<AppState>,
    private val creator: ProfileDetailsScreenActionCreator) :
    (Failure<Void>) -> Unit {

  /**
   * Handled the same way as a failed add: the generic network-error snackbar, then
   * UpdateLicenseError. The failure details are not used.
   */
  override fun invoke(result: Failure<Void>) {
    action.dispatch(ShowSnackbar(creator.resources.getString(R.string.snackbar_network_error), -1))
    action.dispatch(UpdateLicenseError)
  }
}
