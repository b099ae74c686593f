/*
 * Failure callback for the payment search request that ignores the failure's contents and
 * dispatches GetPaymentsError.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.angipay.data.SearchPaymentRequestsResponse
import com.pelvatia.sp.util.Failure

class GetPaymentsFailureAction(
    private val action: AsyncAction<AppState>
) : (Failure<SearchPaymentRequestsResponse>) -> Unit {

    override fun invoke(it: Failure<SearchPaymentRequestsResponse>) {
        action.dispatch(GetPaymentsError)
    }
}
