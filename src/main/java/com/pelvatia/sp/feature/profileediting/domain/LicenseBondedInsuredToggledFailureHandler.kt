package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.util.Failure

internal class LicenseBondedInsuredToggledFailureHandler(private val action: AsyncAction<AppState>) :
    (Failure<Unit>) -> Unit {

  /**
   * This reports the error to state only; unlike most failure handlers here, no snackbar appears.
   */
  override fun invoke(result: Failure<Unit>) {
    action.dispatch(SpPropertiesUpdateError)
  }
}
