/*
 * Failure path for setting the primary processor before requesting payment. It dispatches the
 * shared processor-set error, then a network-error snackbar built from the creator's resources.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.PaymentProcessorsResponse
import com.pelvatia.sp.data.redux.session.SetPaymentProcessorsError
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.Failure

internal class SetPrimaryProcessorAndRequestPaymentFailureHandler(
    private val action: AsyncAction<AppState>,
    private val creator: ANGIPayScreenActionCreator
) : (Failure<PaymentProcessorsResponse>) -> Unit {
  override fun invoke(it: Failure<PaymentProcessorsResponse>) {
    // Unlike SetPrimaryProcessorFailureHandler, this handler takes no caller-supplied action to
    // dispatch between the error and the snackbar.
    action.dispatch(SetPaymentProcessorsError)
    action.dispatch(ShowSnackbar(creator.resources.getString(R.string.snackbar_network_error), 0))
  }
}
