/*
 * Handles the payments list: back dispatches GoBack, and a row tap logs and opens that payment's
 * details. Both retry and reaching the list's end dispatch the same loadMoreRecentPayments action.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.payments

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.data.PaymentDetails
import com.pelvatia.sp.feature.angipay.domain.ANGIPayScreenActionCreator
import javax.inject.Inject

@ApplicationScope
class AngiPayPaymentsViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val analytics: ALAnalytics,
    private val angiPayScreenActionCreator: ANGIPayScreenActionCreator
) {

    fun onBackTapped() {
        store.dispatch(GoBack())
    }

    fun onPaymentTapped(paymentDetails: PaymentDetails) {
        AngiPayPaymentsScreenAnalytics.onItemTapped(analytics, store.currentState(), "view payment details")
        // A row without haPaymentUUID is logged but opens nothing; false marks a payment rather
        // than an unpaid request.
        paymentDetails.haPaymentUUID?.let { store.dispatch(angiPayScreenActionCreator.goToPaymentDetailsScreen(false, it)) }
    }

    /** Loads the next page after the last one loaded. */
    fun onRetry() {
        store.dispatch(angiPayScreenActionCreator.loadMoreRecentPayments())
    }

    fun onScrolledToBottom() {
        // Called from AngiPayPaymentsScrollListener's onLoadMore when the list nears its end.
        store.dispatch(angiPayScreenActionCreator.loadMoreRecentPayments())
    }
}
