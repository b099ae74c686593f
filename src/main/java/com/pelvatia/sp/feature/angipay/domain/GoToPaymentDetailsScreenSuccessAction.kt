/*
 * Success callback for a payment request's details that opens the unpaid request details screen
 * when isUnpaidRequest was set at construction, otherwise the payment details screen. A null
 * result value opens neither.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.angipay.data.GetPaymentRequestDetailResult
import com.pelvatia.sp.util.Success

internal class GoToPaymentDetailsScreenSuccessAction(
    private val isUnpaidRequest: Boolean,
    private val action: AsyncAction<AppState>
) : (Success<GetPaymentRequestDetailResult>) -> Unit {

    override operator fun invoke(it: Success<GetPaymentRequestDetailResult>) {
        it.value?.let {
            if (isUnpaidRequest) action.dispatch(ToAngiPayUnpaidRequestDetailsScreen(it))
            else action.dispatch(ToAngiPayPaymentDetailsScreen(it))
        }
    }
}
