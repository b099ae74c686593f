/*
 * Turns the status dialog's user events into store dispatches: dismissal dispatches GoBack, and an
 * update dispatches the action built by the action creator and then records analytics. One
 * instance is kept per application scope and shared by every view that injects it; it keeps no
 * state beyond its injected collaborators.
 */
package com.pelvatia.sp.feature.leaddetails.status.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.leaddetails.status.domain.LeadDetailsStatusEditDialogActionCreator
import com.pelvatia.sp.ui.leaddetails.LeadDetailsScreenAnalytics

import javax.inject.Inject

@ApplicationScope
class LeadDetailsStatusEditDialogViewEventHandler @Inject constructor(
            private val store: Store<AppState, Any>,
            private val leadStatusEditDialogActionCreator: LeadDetailsStatusEditDialogActionCreator,
            private val analytics: ALAnalytics) {

    fun onDismiss() {
        store.dispatch(GoBack())
    }

    fun onUpdateStatusClicked(status: String, dismissListener: BottomSheetView.OnDismissListener) {
        store.dispatch(leadStatusEditDialogActionCreator.updateStatus(status, dismissListener))
        // Analytics reads the store state after the dispatch call, not before it.
        LeadDetailsScreenAnalytics.onLeadStatusChanged(analytics, store.currentState(), status)
    }
}
