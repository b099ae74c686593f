/*
 * Answers the apply-invoice dialog using store state. Dismissing dispatches GoBack, and yes
 * dispatches the select-invoice navigation. No reads the recipient kept in
 * angiPayApplyInvoiceConfirmState and sends it on to the request form with no invoice.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.invoice.confirm

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.domain.ANGIPayScreenActionCreator
import javax.inject.Inject

/**
 * Yes picks an invoice for the request; no goes on to the request form without one.
 */
@ApplicationScope
class ANGIPayApplyInvoiceConfirmDialogViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val angiPayScreenActionCreator: ANGIPayScreenActionCreator,
    @Suppress("unused") private val analytics: ALAnalytics
) {

    fun onDismiss() {
        store.dispatch(GoBack())
    }

    fun onConfirmYesBtnTapped() {
        store.dispatch(angiPayScreenActionCreator.toANGIPaySelectInvoiceScreen())
    }

    fun onConfirmNoBtnTapped() {
        // The recipient comes from state, not an argument, so it must be stored in the confirm
        // slice before this tap. If it is null, null is passed on.
        val recipient = store.currentState().angiPayScreenState.angiPayApplyInvoiceConfirmState.recipient
        store.dispatch(angiPayScreenActionCreator.toANGIPayRequestPaymentScreen(null, recipient))
    }
}
