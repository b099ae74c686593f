/*
 * Forwards the payment type dialog's events to the store: dismissing goes back, and choosing an
 * option dispatches it as a PaymentTypeOptionSelected action.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.request.dialog.paymenttypeedit

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.domain.PaymentTypeOptionSelected
import javax.inject.Inject

@ApplicationScope
class ANGIPayPaymentTypeEditDialogViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    @Suppress("unused") private val analytics: ALAnalytics
) {

    fun onDismiss() {
        store.dispatch(GoBack())
    }

    /**
     * The option string is passed on unchanged. Unlike onDismiss, this method dispatches no
     * GoBack.
     */
    fun onPaymentTypeOptionSelected(option: String) {
        store.dispatch(PaymentTypeOptionSelected(option))
    }
}
