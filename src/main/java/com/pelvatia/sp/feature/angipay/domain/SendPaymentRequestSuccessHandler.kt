/*
 * After a payment request is created, stores the response and then picks the next screen from the
 * isBmtEnable flag and the phone number of the confirm-dialog recipient. Both navigation targets
 * are dispatched through the creator's store, not through the async action.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.api.gateway.businessmanagement.vo.CreatePaymentRequestResponse
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.util.Success

internal class SendPaymentRequestSuccessHandler(
    private val action: AsyncAction<AppState>,
    private val isBmtEnable: Boolean,
    private val creator: ANGIPayScreenActionCreator
) : (Success<CreatePaymentRequestResponse>) -> Unit {

    override fun invoke(result: Success<CreatePaymentRequestResponse>) {
        action.dispatch(SendPaymentRequestSuccess(result.value))

        // This is read after the success dispatch, so it reflects any state that update changed. A
        // null recipient or null recipient info gives a null phone.
        val recipient = action.currentState.angiPayScreenState.angiPayApplyInvoiceConfirmState.recipient?.recipientInfo
        val phone = recipient?.phoneNumber

        // With isBmtEnable false and a phone present, the SMS dialog opens. With false and no
        // phone, or with true whatever the phone, the payment success screen opens.
        when (isBmtEnable) {
            false -> phone?.apply {
                creator.store.dispatch(ToANGIPaySmsRequestPaymentDialog)
            } ?: creator.store.dispatch(creator.goToPaymentSuccessScreen())
            else -> creator.store.dispatch(creator.goToPaymentSuccessScreen())
        }
    }

}
