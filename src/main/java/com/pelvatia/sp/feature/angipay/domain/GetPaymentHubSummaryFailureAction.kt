/*
 * Failure callback for the payment hub summary request that discards the failure's contents and
 * dispatches GetPaymentHubDetailsError.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.angipay.data.PaymentsSummaryResponse
import com.pelvatia.sp.util.Failure

class GetPaymentHubSummaryFailureAction(
    private val action: AsyncAction<AppState>
) : (Failure<PaymentsSummaryResponse>) -> Unit {

    override operator fun invoke(it: Failure<PaymentsSummaryResponse>) {
        action.dispatch(GetPaymentHubDetailsError)
    }
}
