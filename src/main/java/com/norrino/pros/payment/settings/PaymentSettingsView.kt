/*
 * Lists what the payment settings presenter can ask its screen to do, adding to the bottom-nav,
 * loading indicator and payment-method bottom sheet contracts.
 */
package com.norrino.pros.payment.settings

import androidx.annotation.StringRes
import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.payment.PaymentMethodBottomSheet
import com.norrino.pros.payment.model.PaymentMethod
import com.norrino.pros.utilities.LoadingIndicatorView

interface PaymentSettingsView : BottomNavView, LoadingIndicatorView, PaymentMethodBottomSheet.PaymentMethodBottomSheetView {
    fun showEmpty(showAddButton: Boolean)
    fun showPaymentMethod(paymentMethod: PaymentMethod)
    fun showEnablePaymentsButton()
    fun showDisablePaymentsButton()
    fun confirmDisablePayments()
    /**
     * onRetry and onCancel run from the dialog's buttons; exactly one of them runs for each
     * prompt.
     */
    fun promptRetry(@StringRes message: Int, onRetry: () -> Unit, onCancel: () -> Unit)
    fun navigateToBankAcountEntry()
    fun navigateToDebitCardEntry()
    fun showNotApprovedMessage()
}
