/*
 * Turns taps on the SMS payment request sheet into store actions, reading the current app state
 * each time. Sending opens the SMS client with a prepared message and then moves to the payment
 * success screen. Not now only moves to that screen, and dismissal dispatches GoBack. Both button
 * paths act only when the chosen recipient has a phone number. Analytics are logged after the
 * navigation action, using freshly read state.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.request.dialog.smsrequest

import android.content.res.Resources
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.domain.ANGIPayScreenActionCreator
import com.pelvatia.sp.feature.angipay.ui.payment.request.ANGIPayRequestPaymentScreenAnalytics
import com.pelvatia.sp.owner.ExternalIntentOwner
import javax.inject.Inject

@ApplicationScope
class ANGIPaySmsRequestPaymentDialogViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val resources: Resources,
    private val externalIntentOwner: ExternalIntentOwner,
    private val angiPayScreenActions: ANGIPayScreenActionCreator,
    private val analytics: ALAnalytics
) {

    fun onDismiss() {
        store.dispatch(GoBack())
    }

    /**
     * The message comes from the create-request response's sms field when that is present.
     * Otherwise it is built from the resource template with the provider name and the raw amount
     * input text, so an input of "50" is inserted exactly as typed. With no recipient phone number
     * nothing happens at all: no SMS, no navigation and no analytics.
     */
    fun onSendSmsRequestPaymentBtnTapped() {
        val appState = store.currentState()
        val createInvoiceResponse = appState.angiPayScreenState.angiPayRequestPaymentState.createRequestResponse
        val spName = appState.session.sp?.name
        val amountInput = appState.angiPayScreenState.angiPayRequestPaymentState.enterAmountInput.text
        val message = createInvoiceResponse?.sms ?: resources.getString(R.string.angi_pay_sms_request_payment_message, spName, amountInput)
        val phoneNumber = appState.angiPayScreenState.angiPayApplyInvoiceConfirmState.recipient?.recipientInfo?.phoneNumber

        phoneNumber?.let {
            externalIntentOwner.openSmsClient(it, message)
            store.dispatch(angiPayScreenActions.fromSmsClientGoToPaymentSuccessScreen())
            // State is read again after the dispatch, so the analytics see the state as updated by
            // the navigation action.
            ANGIPayRequestPaymentScreenAnalytics.onSendSmsRequestPaymentBtnTapped(analytics, store.currentState())
        }
    }

    fun onNotNowBtnTapped() {
        val appState = store.currentState()
        val phoneNumber = appState.angiPayScreenState.angiPayApplyInvoiceConfirmState.recipient?.recipientInfo?.phoneNumber

        // The phone number is not used here except as a gate. Without one, the tap is ignored.
        phoneNumber?.let {
            store.dispatch(angiPayScreenActions.goToPaymentSuccessScreen())
            ANGIPayRequestPaymentScreenAnalytics.onNotNowBtnTapped(analytics, store.currentState())
        }
    }
}
