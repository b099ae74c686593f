/*
 * Routes the upgrade account screen's taps to analytics and the store; it holds no state of its
 * own.
 */
package com.pelvatia.sp.feature.upgrade_account

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject

@ApplicationScope
class UpgradeAccountViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val analytics: ALAnalytics
) {

    /** Every button is logged by its label; "no thanks" also leaves the screen. */
    fun onItemTapped(description: String) {
        UpgradeAccountScreenAnalytics.onItemTapped(analytics, store.currentState(), description)
        // Matches only this exact label string; any other label, even one differing in case or
        // spacing, is still logged but dispatches no GoBack.
        if (description == "sign up upgrade no thanks") {
            store.dispatch(GoBack())
        }
    }
}
