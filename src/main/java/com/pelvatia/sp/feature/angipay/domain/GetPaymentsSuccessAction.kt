/*
 * Success callback for a payment search that dispatches the returned payments with the page number
 * fixed at construction; a null value dispatches nothing.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.angipay.data.SearchPaymentRequestsResponse
import com.pelvatia.sp.util.Success

class GetPaymentsSuccessAction(
    private val action: AsyncAction<AppState>,
    private val pageNum: Long
) : (Success<SearchPaymentRequestsResponse>) -> Unit {

    override fun invoke(res: Success<SearchPaymentRequestsResponse>) {
        res.value?.let { action.dispatch(GetPaymentsSuccess(it.payments, pageNum)) }
    }
}
