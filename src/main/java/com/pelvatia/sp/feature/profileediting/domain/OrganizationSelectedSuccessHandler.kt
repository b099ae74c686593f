package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.util.Success

internal class OrganizationSelectedSuccessHandler(private val action: AsyncAction<AppState>,
    private val transformFields: Boolean) :
    (Success<OrgFields>) -> Unit {

  /**
   * transformFields is passed through unchanged to the action. A null result dispatches nothing.
   */
  override fun invoke(result: Success<OrgFields>) {
    val orgFields = result.value
    if (orgFields != null) {
      action.dispatch(GetOrganizationFieldsSuccess(orgFields, transformFields))
    }
  }
}
