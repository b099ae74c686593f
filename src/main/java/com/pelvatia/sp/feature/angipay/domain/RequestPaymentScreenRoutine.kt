/*
 * A suspend routine that opens the request-payment screen. It stores the recipient, navigates with
 * the optional invoice, and then dispatches the creator's category lookup.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.collectpayment.selectrecipient.RecipientLead

internal class RequestPaymentScreenRoutine(
    private val recipient: RecipientLead?,
    private val invoice: Invoice?,
    private val creator: ANGIPayScreenActionCreator
) : suspend (AsyncAction<AppState>) -> Unit {
  override suspend fun invoke(action: AsyncAction<AppState>) {
    // Both recipient and invoice may be null and are passed through unchanged. The recipient
    // update is dispatched before the navigation action.
    action.dispatch(UpdateRecipient(recipient))
    action.dispatch(ToANGIPayRequestPaymentScreen(invoice))
    action.dispatch(creator.getCategoriesByIds())
  }
}
