/*
 * Turns opt-out screen taps into store actions. Back dispatches GoBack. Contact and opt-out first
 * log a tap with the current state, then navigate to the contact screen or the confirm dialog.
 */
package com.pelvatia.sp.feature.paymentedit.ui.angipayoptout

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.domain.ToAngiPayOptOutConfirmDialog
import com.pelvatia.sp.feature.contact.domain.ToContactALScreen
import javax.inject.Inject

@ApplicationScope
class AngiPayOptOutViewEventHandler @Inject constructor(
        private val store: Store<AppState, Any>,
        private val analytics : ALAnalytics) {

    fun onBackBtnTapped() {
        store.dispatch(GoBack())
    }

    fun onContactBtnTapped() {
        // The state is read before the dispatch, so the event records the state as it was before
        // navigation.
        AngiPayOptOutScreenAnalytics.onItemTapped(analytics, store.currentState(),  description ="view contact angi support")
        store.dispatch(ToContactALScreen)
    }

    /**
     * Nothing is opted out here; the dispatch only opens a confirmation dialog.
     */
    fun onOptOutBtnTapped() {
        AngiPayOptOutScreenAnalytics.onItemTapped(analytics, store.currentState(),  description ="opt out of angi pay")
        store.dispatch(ToAngiPayOptOutConfirmDialog)
    }
}
