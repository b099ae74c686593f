/*
 * Handles the payment details screen: back dispatches GoBack to the shared store. The
 * apply-to-invoice tap records an analytics event labelled "apply payment to invoice" against the
 * current AppState.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.paymentdetails

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject

@ApplicationScope
class AngiPayPaymentDetailsViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val analytics: ALAnalytics
) {

    fun onBackTapped() {
        store.dispatch(GoBack())
    }

    fun onApplyPaymentToInvoiceTapped() {
        AngiPayPaymentDetailsScreenAnalytics.onItemTapped(analytics, store.currentState(), "apply payment to invoice")
    }
}
