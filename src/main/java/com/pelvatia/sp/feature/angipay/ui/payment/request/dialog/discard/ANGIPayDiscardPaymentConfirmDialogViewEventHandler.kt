/*
 * Maps the discard dialog's two buttons to store dispatches. Cancel only closes the dialog.
 * Discard closes it and then runs the action stored in the request-payment state.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.request.dialog.discard

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject

/**
 * Discarding closes the dialog, then runs the action the request form handed over (which leaves the form).
 */
@ApplicationScope
class ANGIPayDiscardPaymentConfirmDialogViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    @Suppress("unused") private val analytics: ALAnalytics
) {

    fun onCancelBtnTapped() {
        store.dispatch(GoBack())
    }

    fun onDiscardBtnTapped() {
        // The action is read before GoBack is dispatched, so any state change from GoBack cannot
        // alter which action runs.
        val discardAction = store.currentState().angiPayScreenState.angiPayRequestPaymentState.discardPaymentConfirmDialogAction
        store.dispatch(GoBack())
        // If no action is stored, discarding only closes the dialog.
        discardAction?.let { store.dispatch(it) }
    }
}
