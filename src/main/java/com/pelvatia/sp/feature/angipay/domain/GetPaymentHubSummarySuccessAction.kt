/*
 * Success callback for the payment hub summary request that dispatches the whole response as
 * GetPaymentHubDetailsSuccess; a null value dispatches nothing.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.angipay.data.PaymentsSummaryResponse
import com.pelvatia.sp.util.Success

class GetPaymentHubSummarySuccessAction(
    private val action: AsyncAction<AppState>
) : (Success<PaymentsSummaryResponse>) -> Unit {
    override fun invoke(it: Success<PaymentsSummaryResponse>) {
        it.value?.let { action.dispatch(GetPaymentHubDetailsSuccess(it)) }
    }
}
