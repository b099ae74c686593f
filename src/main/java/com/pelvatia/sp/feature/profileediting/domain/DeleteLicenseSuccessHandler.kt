package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.util.Success

internal class DeleteLicenseSuccessHandler(private val action: AsyncAction<AppState>,
    private val creator: ProfileDetailsScreenActionCreator) :
    (Success<Void>) -> Unit {

  /**
   * Unlike the add handler, there is no null check, because a Void success carries no value to
   * test.
   */
  override fun invoke(result: Success<Void>) {
    action.dispatch(UpdateLicenseSuccess)
    action.dispatch(creator.getProfileFromAddress())
    action.dispatch(GoBack())
  }
}
