package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.Failure

internal class GetStatesFailureHandler(private val action: AsyncAction<AppState>,
    private val creator: ProfileDetailsScreenActionCreator) :
    (Failure<States>) -> Unit {

  /**
   * The snackbar comes first, then GetStatesError. Every failure shows the same network-error
   * message whatever its cause.
   */
  override fun invoke(result: Failure<States>) {
    action.dispatch(ShowSnackbar(creator.resources.getString(R.string.snackbar_network_error), -1))
    action.dispatch(GetStatesError)
  }
}
