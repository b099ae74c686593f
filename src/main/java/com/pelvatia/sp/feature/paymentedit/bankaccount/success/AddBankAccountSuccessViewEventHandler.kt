/*
 * Handles the two buttons on the bank-account success page: one starts a payment request by
 * opening customer selection, and the other opens the ANGIPay activity hub. In both, the analytics
 * event is recorded from the current state first and the navigation action is dispatched after it,
 * so the event sees the state from before navigation.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.success

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.domain.ANGIPayScreenActionCreator
import com.pelvatia.sp.feature.collectpayment.selectcustomer.SelectCustomerScreenActionsCreator
import javax.inject.Inject

/**
 * Holds no state; both actions come from feature action creators from other packages.
 */
@ApplicationScope
class AddBankAccountSuccessViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val analytics: ALAnalytics,
    private val selectCustomerScreenActionsCreator: SelectCustomerScreenActionsCreator,
    private val angiPayScreenActionCreator: ANGIPayScreenActionCreator
) {

    fun onRequestPaymentTapped() {
        AddBankAccountSuccessScreenAnalytics.onRequestPaymentTapped(analytics, store.currentState())
        store.dispatch(selectCustomerScreenActionsCreator.toSelectCustomerScreen())
    }

    fun onGoToAngiPayActivityTapped() {
        AddBankAccountSuccessScreenAnalytics.onAngiPayActivityTapped(analytics, store.currentState())
        store.dispatch(angiPayScreenActionCreator.toANGIPayActivityHubScreen())
    }
}
