/*
 * Turns user events from the business-management-tool screens into store dispatches and analytics
 * events. Each handler dispatches a navigation action or an action-creator result, records an
 * analytics event, or does both. Analytics calls run after the dispatches, so they read the state
 * those dispatches produced. The customer and lead handlers first dispatch GoBack and then push a
 * web screen, so the order of those two dispatches matters.
 */
package com.pelvatia.sp.ui.busmgmttools

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.domain.ANGIPayScreenActionCreator
import com.pelvatia.sp.ui.busmgmttools.feedback.BmtFeedbackDialogScreenActionCreator
import com.pelvatia.sp.ui.busmgmttools.webview.ToBmtWebScreen

import javax.inject.Inject

/**
 * One instance per application scope, shared by every view that injects it.
 */
@ApplicationScope
class BmtScreenViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val bmtFeedbackActionCreator: BmtFeedbackDialogScreenActionCreator,
    private val angiPayScreenActionCreator: ANGIPayScreenActionCreator,
    private val analytics: ALAnalytics
) {

    fun onDismiss() {
        store.dispatch(GoBack())
    }

    fun onCustomerBottomSheetLoaded(intent: String) {
        BmtScreenAnalytics.customerBottomSheetLoaded(analytics, store.currentState(), intent)
    }

    fun onCustomerSelectClicked(intent: String) {
        // Pops the current screen before the web screen is pushed; swapping these two dispatches
        // changes what the back stack ends up holding.
        store.dispatch(GoBack())
        store.dispatch(
            ToBmtWebScreen(if (intent == "quotes") "quotes-customers" else "invoices-customers")
        )
        BmtScreenAnalytics.customerSelectClicked(analytics, store.currentState(), intent)
    }

    fun onCustomerAddClicked(intent: String) {
        store.dispatch(GoBack())
        store.dispatch(
            ToBmtWebScreen(if (intent == "quotes") "quotes-new-customer" else "invoices-new-customer")
        )
        BmtScreenAnalytics.customerAddClicked(analytics, store.currentState(), intent)
    }

    fun onLeadSelectClicked(intent: String) {
        store.dispatch(GoBack())
        // The intent is passed through unchanged as the web screen argument, unlike the customer
        // handlers, which map it.
        store.dispatch(ToBmtWebScreen(intent))
        BmtScreenAnalytics.leadSelectClicked(analytics, store.currentState(), intent)
    }

    fun onFeedbackScreenLoaded() {
        BmtScreenAnalytics.feedbackSendScreenLoaded(analytics, store.currentState())
    }

    fun onFeedbackEmailClicked() {
        store.dispatch(bmtFeedbackActionCreator.sendFeedbackViaEmail())
        BmtScreenAnalytics.feedbackEmailClicked(analytics, store.currentState())
    }

    fun onFeedbackSendClicked(feedbackText: String) {
        store.dispatch(bmtFeedbackActionCreator.sendFeedback(feedbackText))
        BmtScreenAnalytics.feedbackSendClicked(analytics, store.currentState())
    }

    fun onInvoiceBuilderNextBtnTapped(invoiceId: String) {
        // Dispatches only; unlike the other click handlers, it records no analytics event.
        store.dispatch(angiPayScreenActionCreator.getInvoiceDetails(invoiceId))
    }
}
