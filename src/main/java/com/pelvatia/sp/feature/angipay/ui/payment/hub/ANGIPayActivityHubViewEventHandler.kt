/*
 * Turns taps on the pay hub into store dispatches. Most handlers first log the tap through
 * ANGIPayActivityHubScreenAnalytics with a label and the current AppState, then dispatch a
 * navigation action from one of three action creators. Back and interchange-fee consent dispatch
 * without logging. Row taps need a haPaymentUUID; when it is null they log and dispatch nothing.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.data.PaymentSummaryDetail
import com.pelvatia.sp.feature.angipay.domain.ANGIPayScreenActionCreator
import com.pelvatia.sp.feature.angipay.ui.payment.faq.ToANGIPayFAQScreen
import com.pelvatia.sp.feature.collectpayment.selectcustomer.SelectCustomerScreenActionsCreator
import com.pelvatia.sp.feature.paymentedit.domain.PaymentEditScreenActionCreator
import javax.inject.Inject

@ApplicationScope
class ANGIPayActivityHubViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val selectCustomerScreenActionsCreator: SelectCustomerScreenActionsCreator,
    private val angiPayScreenActionCreator: ANGIPayScreenActionCreator,
    private val paymentEditScreenActionCreator: PaymentEditScreenActionCreator,
    private val analytics: ALAnalytics
) {

    fun toolbarBackButton() {
        store.dispatch(GoBack())
    }

    fun onSettingsBtnTapped() {
        // currentState is read before dispatching, so the logged state comes from before this
        // navigation action.
        ANGIPayActivityHubScreenAnalytics.itemTapped(analytics, store.currentState(), "view payment settings")
        store.dispatch(paymentEditScreenActionCreator.toPaymentSettingsScreen())
    }

    fun onRequestPaymentBtnTapped() {
        ANGIPayActivityHubScreenAnalytics.itemTapped(analytics, store.currentState(), "request payment")
        // The request flow begins at customer selection, through
        // SelectCustomerScreenActionsCreator rather than the pay action creator.
        store.dispatch(selectCustomerScreenActionsCreator.toSelectCustomerScreen())
    }

    fun onViewPaymentsTapped() {
        ANGIPayActivityHubScreenAnalytics.itemTapped(analytics, store.currentState(), "view all payments")
        store.dispatch(angiPayScreenActionCreator.toANGIPayPaymentsScreen())
    }

    fun onViewUnpaidRequestsTapped() {
        ANGIPayActivityHubScreenAnalytics.itemTapped(analytics, store.currentState(), "view all unpaid requests")
        store.dispatch(angiPayScreenActionCreator.toANGIPayUnpaidRequestsScreen())
    }

    fun onRecentPaymentTapped(payment: PaymentSummaryDetail) {
        ANGIPayActivityHubScreenAnalytics.itemTapped(analytics, store.currentState(), "view payment details")
        // false is passed to goToPaymentDetailsScreen for payments and true for unpaid requests,
        // here and in the list handlers.
        payment.haPaymentUUID?.let { store.dispatch(angiPayScreenActionCreator.goToPaymentDetailsScreen(false, it)) }
    }

    fun onUnpaidRequestTapped(request: PaymentSummaryDetail) {
        ANGIPayActivityHubScreenAnalytics.itemTapped(analytics, store.currentState(), "view unpaid request details")
        request.haPaymentUUID?.let { store.dispatch(angiPayScreenActionCreator.goToPaymentDetailsScreen(true, it)) }
    }

    fun onFAQTapped() {
        ANGIPayActivityHubScreenAnalytics.itemTapped(analytics, store.currentState(), "view faq")
        store.dispatch(ToANGIPayFAQScreen)
    }

    fun viewInterchangeFeeConsentClicked() {
        // Dispatches whatever onInterchangeFeeConsentClick builds, with no analytics event.
        store.dispatch(angiPayScreenActionCreator.onInterchangeFeeConsentClick())
    }
}
