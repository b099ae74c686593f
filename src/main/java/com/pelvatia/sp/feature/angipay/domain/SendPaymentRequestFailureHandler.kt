/*
 * On a failed create-payment-request call, marks the request as errored in state. It then shows a
 * network-error snackbar whose text comes from the creator's resources.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.api.gateway.businessmanagement.vo.CreatePaymentRequestResponse
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.Failure

internal class SendPaymentRequestFailureHandler(
    private val action: AsyncAction<AppState>,
    private val creator: ANGIPayScreenActionCreator
) : (Failure<CreatePaymentRequestResponse>) -> Unit {
    override fun invoke(it: Failure<CreatePaymentRequestResponse>) {
        // The error action is dispatched before the snackbar, so the state change comes before the
        // user message.
        action.dispatch(SendPaymentRequestError)
        action.dispatch(
            ShowSnackbar(
                creator.resources.getString(R.string.snackbar_network_error),
                0
            )
        )
    }

}
