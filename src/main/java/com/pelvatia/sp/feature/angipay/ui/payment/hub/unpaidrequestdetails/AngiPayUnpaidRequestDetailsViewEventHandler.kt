/*
 * Turns taps on the unpaid request details screen into store dispatches and analytics events. Each
 * tap that is tracked logs analytics first, reading the store's state at that moment. Back only
 * navigates back. Trash opens the discard confirmation dialog. Resend only logs analytics and
 * dispatches nothing.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.unpaidrequestdetails

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.domain.ToANGIPayDiscardPaymentConfirmDialog
import com.pelvatia.sp.middleware.asyncAction
import javax.inject.Inject

@ApplicationScope
class AngiPayUnpaidRequestDetailsViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val analytics: ALAnalytics
) {

    fun onBackTapped() {
        store.dispatch(GoBack())
    }

    fun onTrashTapped() {
        AngiPayUnpaidRequestDetailsScreenAnalytics.onItemTapped(
            analytics = analytics,
            state = store.currentState(),
            description = "discard unpaid request"
        )
        // The GoBack is not sent now; it is wrapped in an async action handed to the dialog
        // action, so navigation happens only if that async action is run.
        store.dispatch(ToANGIPayDiscardPaymentConfirmDialog(asyncAction {
            dispatch(GoBack())
        }))
    }

    fun onResendTapped() {
        AngiPayUnpaidRequestDetailsScreenAnalytics.onItemTapped(
            analytics = analytics,
            state = store.currentState(),
            description = "resend payment request"
        )
    }
}
