package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.util.Success

internal class LicenseBondedInsuredToggledSuccessHandler(private val action: AsyncAction<AppState>) :
    (Success<Unit>) -> Unit {

  /**
   * The Unit result carries nothing, so any success maps straight to SpPropertiesUpdateSuccess.
   */
  override fun invoke(result: Success<Unit>) {
    action.dispatch(SpPropertiesUpdateSuccess)
  }
}
