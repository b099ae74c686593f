/*
 * Turns the splash screen's button taps into store dispatches. A back tap dispatches GoBack. A
 * get-paid tap first logs analytics from the current state, then checks the session's admin flag.
 * Admins get the action that sets the primary payment processor, built around the select-customer
 * navigation action. Other users get the admin access dialog action.
 */
package com.pelvatia.sp.feature.angipay.ui.splash

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.domain.ANGIPayScreenActionCreator
import com.pelvatia.sp.feature.angipay.ui.splash.adminaccess.ShowANGIPayAdminAccessDialog
import com.pelvatia.sp.feature.collectpayment.selectcustomer.SelectCustomerScreenActionsCreator
import javax.inject.Inject

@ApplicationScope
class ANGISplashViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val angiPayScreenActionCreator: ANGIPayScreenActionCreator,
    private val selectCustomerScreenActionsCreator: SelectCustomerScreenActionsCreator,
    private val analytics: ALAnalytics
) {
    fun onBackTapped() {
        store.dispatch(GoBack())
    }

    fun onGetPaidBtnTapped() {
        // The tap is logged before the admin check, so it is recorded for admins and non-admins
        // alike.
        ANGIPaySplashScreenAnalytics.getPaidBtnTapped(analytics, store.currentState())
        // Only admins may set up ANGI Pay; everyone else is told to ask an admin
        if (store.currentState().session.isAdmin) {
            // The select-customer navigation action is built first and passed into the payment
            // processor action creator, which decides how the two are combined before dispatch.
            store.dispatch(
                angiPayScreenActionCreator.setSpPrimaryPaymentProcessor(
                    selectCustomerScreenActionsCreator.toSelectCustomerScreen()
                )
            )
        } else {
            // The dialog action is a single object that is dispatched as it is, with no state
            // passed to it.
            store.dispatch(ShowANGIPayAdminAccessDialog)
        }
    }
}
