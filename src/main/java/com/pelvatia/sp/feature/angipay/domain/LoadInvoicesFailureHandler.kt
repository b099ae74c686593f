/*
 * Maps any failure of loading invoices to a single invoice-selection error dispatch.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.util.Failure

internal class LoadInvoicesFailureHandler(
    private val action: AsyncAction<AppState>
) : (Failure<InvoiceResult>) -> Unit {

    /**
     * The failure value is unused, and the error action carries no details.
     */
    override fun invoke(it: Failure<InvoiceResult>) = action.dispatch(GetInvoicesSelectError)

}
