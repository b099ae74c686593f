/*
 * Maps each control on the payment settings page to a single store dispatch. The targets are going
 * back, choosing a payment processor, adding a bank account, opting out of ANGIPay and reading the
 * FAQ. The handler keeps no state and records no analytics itself.
 */
package com.pelvatia.sp.feature.paymentedit.ui.paymentsettings

import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.ui.payment.faq.ToANGIPayFAQScreen
import com.pelvatia.sp.feature.paymentedit.bankaccount.number.domain.ToAddBankAccountScreen
import com.pelvatia.sp.feature.paymentedit.ui.angipayoptout.ToAngiPayOptOutScreen
import com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor.ToSelectPaymentProcessorScreen
import javax.inject.Inject

@ApplicationScope
class PaymentSettingsViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>
) {

    fun toolbarBackTapped() {
        store.dispatch(GoBack())
    }

    fun selectProcessorBtnTapped() {
        store.dispatch(ToSelectPaymentProcessorScreen)
    }

    /** The add-bank-account flow returns here when it is closed. */
    fun addBankAccountBtnTapped() {
        // The "Payment Settings" text is the entry value ToAddBankAccountScreen carries to name
        // where the flow was entered.
        store.dispatch(ToAddBankAccountScreen("Payment Settings"))
    }

    fun optOutOfAngiPayTapped() {
        store.dispatch(ToAngiPayOptOutScreen)
    }

    fun faqTapped() {
        store.dispatch(ToANGIPayFAQScreen)
    }
}
