/*
 * Handles the payment processor picker. Back leaves the picker. Tapping ANGIPay records the tap
 * and opens the confirmation only when ANGIPay is not already selected. The business tools ad
 * button records its tap and opens the business tools web screen on its payments section.
 */
package com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.paymentedit.domain.ToSelectProcessorConfirmDialog
import com.pelvatia.sp.ui.busmgmttools.webview.ToBmtWebScreen
import javax.inject.Inject

@ApplicationScope
class SelectPaymentProcessorViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val analytics: ALAnalytics
) {

    fun onToolbarBackTapped() {
        store.dispatch(GoBack())
    }

    /** An already selected processor is not asked for again. */
    fun onAngiPayProcessorItemTapped() {
        // Recorded on every tap, even when the tap goes on to do nothing.
        SelectPaymentProcessorScreenAnalytics.onAngiPayOptionTapped(analytics, store.currentState())
        if (!store.currentState().paymentEditScreenState.angiPayProcessorSelected) {
            // "ANGIPay" is the processorToSelect that the confirmation dialog is opened with.
            store.dispatch(ToSelectProcessorConfirmDialog("ANGIPay"))
        }
    }

    fun onBmtAdLearnMoreBtnTapped() {
        SelectPaymentProcessorScreenAnalytics.onBmtAdLearnMoreBtnTapped(analytics, store.currentState())
        store.dispatch(ToBmtWebScreen("payments"))
    }
}
