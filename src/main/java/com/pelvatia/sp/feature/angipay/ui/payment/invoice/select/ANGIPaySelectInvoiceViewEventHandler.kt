/*
 * Handles the invoice picker. Each tap that leads to the request form reads the recipient kept in
 * the confirm dialog's slice and passes it along with the chosen invoice or null. These taps log
 * through ANGIPaySelectInvoiceScreenAnalytics with the current AppState before dispatching; back
 * and retry do not log.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.invoice.select

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.domain.ANGIPayScreenActionCreator
import com.pelvatia.sp.feature.angipay.domain.Invoice
import javax.inject.Inject

@ApplicationScope
class ANGIPaySelectInvoiceViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val angiPayScreenActionCreator: ANGIPayScreenActionCreator,
    private val analytics: ALAnalytics
) {

    fun onBackTapped() {
        store.dispatch(GoBack())
    }

    /** Goes to the request form without an invoice, for the selected recipient. */
    fun onCreateInvoiceBtnTapped() {
        ANGIPaySelectInvoiceScreenAnalytics.createInvoiceBtnTapped(analytics, store.currentState())
        // The recipient is read after logging; both reads use currentState, so this matches what
        // the confirm dialog stored.
        val recipient = store.currentState().angiPayScreenState.angiPayApplyInvoiceConfirmState.recipient
        store.dispatch(angiPayScreenActionCreator.toANGIPayRequestPaymentScreen(null, recipient))
    }

    /**
     * invoice is nullable and passed through as is. A null tap reaches the same request form as
     * onCreateInvoiceBtnTapped, differing only in the analytics event logged.
     */
    fun onInvoiceItemTapped(invoice: Invoice?) {
        ANGIPaySelectInvoiceScreenAnalytics.invoiceListItemTapped(analytics, store.currentState())
        val recipient = store.currentState().angiPayScreenState.angiPayApplyInvoiceConfirmState.recipient
        store.dispatch(angiPayScreenActionCreator.toANGIPayRequestPaymentScreen(invoice, recipient))
    }

    fun onErrorRetryButtonTapped() {
        // Retry dispatches loadInvoices again, without any analytics event.
        store.dispatch(angiPayScreenActionCreator.loadInvoices())
    }
}
