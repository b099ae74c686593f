/*
 * Failure callback for loading invoice details that drops the failure's contents and dispatches
 * GetInvoiceDetailsError.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.angipay.data.InvoiceDetailsResult
import com.pelvatia.sp.util.Failure

class GetInvoiceDetailsFailureAction(
    private val action: AsyncAction<AppState>
) : (Failure<InvoiceDetailsResult>) -> Unit {

    override fun invoke(it: Failure<InvoiceDetailsResult>) {
        action.dispatch(GetInvoiceDetailsError)
    }
}
