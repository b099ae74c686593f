/*
 * A suspendable routine that, when invoked with an async action, replaces the current screen with
 * the apply-invoice confirm dialog for one recipient.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.collectpayment.selectrecipient.RecipientLead

/**
 * Goes back, then goes to the ANGIPayApplyInvoiceConfirmDialog.
 */
internal class ApplyInvoiceConfirmDialogRoutine(
    private val recipient: RecipientLead
) : suspend (AsyncAction<AppState>) -> Unit {
  override suspend fun invoke(action: AsyncAction<AppState>) {
    // The back step is dispatched before the dialog navigation, so both navigation actions run in
    // that order on the same action.
    action.dispatch(GoBack())
    action.dispatch(ToANGIPayApplyInvoiceConfirmDialog(recipient))
  }
}
