package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.Failure

internal class OrganizationSelectedFailureHandler(private val action: AsyncAction<AppState>,
    private val creator: ProfileDetailsScreenActionCreator) :
    (Failure<OrgFields>) -> Unit {

  /**
   * This shows the generic network-error snackbar, then GetOrganizationFieldsError. The failure's
   * cause is ignored, so all errors look alike.
   */
  override fun invoke(result: Failure<OrgFields>) {
    action.dispatch(ShowSnackbar(creator.resources.getString(R.string.snackbar_network_error), -1))
    action.dispatch(GetOrganizationFieldsError)
  }
}
