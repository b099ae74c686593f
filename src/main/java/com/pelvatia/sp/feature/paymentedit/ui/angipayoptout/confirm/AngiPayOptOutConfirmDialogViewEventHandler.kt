/*
 * Handles the two answers of the ANGIPay opt-out confirmation. No only closes the dialog. Yes
 * records the choice on the opt-out screen's analytics, closes the dialog, and then dispatches the
 * opt-out toggle. The order matters: the analytics event reads the state while the dialog is still
 * open, and the dialog is gone before the opt-out action runs.
 */
package com.pelvatia.sp.feature.paymentedit.ui.angipayoptout.confirm

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.domain.ANGIPayScreenActionCreator
import com.pelvatia.sp.feature.paymentedit.ui.angipayoptout.AngiPayOptOutScreenAnalytics
import javax.inject.Inject

@ApplicationScope
class AngiPayOptOutConfirmDialogViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val analytics: ALAnalytics,
    private val angiPayScreenActionCreator: ANGIPayScreenActionCreator
) {

    fun onNoBtnTapped() {
        store.dispatch(GoBack())
    }

    /** Closes the dialog and opts the SP out; the opt-out then leaves the opt-out screen. */
    fun onYesBtnTapped() {
        AngiPayOptOutScreenAnalytics.onItemTapped(analytics, store.currentState(), description = "confirm opt out of angi pay")
        store.dispatch(GoBack())
        // false asks toggleOptIn to opt the SP out.
        store.dispatch(angiPayScreenActionCreator.toggleOptIn(false))
    }
}
