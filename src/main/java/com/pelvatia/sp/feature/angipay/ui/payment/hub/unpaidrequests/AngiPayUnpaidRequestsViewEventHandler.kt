/*
 * Handles the unpaid requests list the same way the payments list handler works, but for unpaid
 * requests. A row tap logs and opens details, and retry and scroll-to-end both dispatch
 * loadMoreUnpaidRequests.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.unpaidrequests

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.data.PaymentDetails
import com.pelvatia.sp.feature.angipay.domain.ANGIPayScreenActionCreator
import javax.inject.Inject

@ApplicationScope
class AngiPayUnpaidRequestsViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val analytics: ALAnalytics,
    private val angiPayScreenActionCreator: ANGIPayScreenActionCreator
) {

    fun onBackTapped() {
        store.dispatch(GoBack())
    }

    fun onUnpaidRequestTapped(request: PaymentDetails) {
        AngiPayUnpaidRequestsScreenAnalytics.onItemTapped(analytics, store.currentState(), "view unpaid request details")
        // true marks an unpaid request for goToPaymentDetailsScreen; a row without haPaymentUUID
        // is logged but opens nothing.
        request.haPaymentUUID?.let { store.dispatch(angiPayScreenActionCreator.goToPaymentDetailsScreen(true, it)) }
    }

    fun onRetry() {
        // Uses the same action as reaching the list's end, so retry asks for the next page after
        // the last one loaded.
        store.dispatch(angiPayScreenActionCreator.loadMoreUnpaidRequests())
    }

    fun onScrolledToBottom() {
        store.dispatch(angiPayScreenActionCreator.loadMoreUnpaidRequests())
    }
}
