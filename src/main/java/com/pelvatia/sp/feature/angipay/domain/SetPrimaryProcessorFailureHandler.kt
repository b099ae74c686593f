/*
 * Failure path for setting the primary processor. It dispatches the processor-set error, then an
 * optional caller-provided action, then a network-error snackbar.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.PaymentProcessorsResponse
import com.pelvatia.sp.data.redux.session.SetPaymentProcessorsError
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.Failure

internal class SetPrimaryProcessorFailureHandler(
    private val action: AsyncAction<AppState>,
    private val onErrorAction: Any?,
    private val creator: ANGIPayScreenActionCreator
) : (Failure<PaymentProcessorsResponse>) -> Unit {
  override fun invoke(it: Failure<PaymentProcessorsResponse>) {
    action.dispatch(SetPaymentProcessorsError)
    // The caller's action is dispatched after the error action and before the snackbar.
    onErrorAction?.also { errorAction -> action.dispatch(errorAction) }
    action.dispatch(ShowSnackbar(creator.resources.getString(R.string.snackbar_network_error), 0))
  }
}
