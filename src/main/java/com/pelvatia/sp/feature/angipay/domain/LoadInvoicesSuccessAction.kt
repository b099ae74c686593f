/*
 * Success callback for loading invoices that dispatches the returned invoice list as
 * GetInvoicesSelectSuccess; a null value dispatches nothing.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.util.Success

class LoadInvoicesSuccessAction(
    private val action: AsyncAction<AppState>
) : (Success<InvoiceResult>) -> Unit {

    override fun invoke(it: Success<InvoiceResult>) {
        it.value?.let { action.dispatch(GetInvoicesSelectSuccess(it.invoices)) }
    }
}
