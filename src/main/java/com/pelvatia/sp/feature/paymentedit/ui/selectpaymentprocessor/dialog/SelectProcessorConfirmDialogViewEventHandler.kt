/*
 * Handles the processor confirmation sheet: dismissing it only goes back, and confirming goes back
 * first and then dispatches the action that sets the payment processor.
 */
package com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor.dialog

import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.paymentedit.domain.PaymentEditScreenActionCreator
import javax.inject.Inject

@ApplicationScope
class SelectProcessorConfirmDialogViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val paymentEditScreenActionCreator: PaymentEditScreenActionCreator
) {

    fun onDismiss() {
        store.dispatch(GoBack())
    }

    /** Closes the sheet and sets the processor it was opened for. */
    fun onProcessorConfirmBtnTapped() {
        store.dispatch(GoBack())
        // setPaymentProcessor is called with no argument, so nothing from this handler tells it
        // which processor was confirmed.
        store.dispatch(paymentEditScreenActionCreator.setPaymentProcessor())
    }
}
