/*
 * Success callback for invoice details that signals success, builds an Invoice from the result's
 * customer, bill and identifier fields, and opens the request payment screen.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.angipay.data.InvoiceDetailsResult
import com.pelvatia.sp.util.Success

class GetInvoiceDetailsSuccessAction(
    private val action: AsyncAction<AppState>,
    private val creator: ANGIPayScreenActionCreator
) : (Success<InvoiceDetailsResult>) -> Unit {
    override fun invoke(it: Success<InvoiceDetailsResult>) {
        it.value?.let {
            // Success is dispatched before navigation; a null result value does neither.
            action.dispatch(GetInvoiceDetailsSuccess)

            val invoice = Invoice(
                alUserId = it.customer.alId,
                balance = it.bill.balanceDue.amount,
                customerId = it.customer.id,
                invoiceDate = it.createdDate,
                invoiceId = it.id,
                invoiceNumber = it.identifier.number,
                status = it.status
            )

            // Navigation goes through the creator's store, not the async action.
            creator.store.dispatch(ToANGIPayRequestPaymentScreen(invoice))
        }
    }
}
