/*
 * Lists what the onboarding screen must display, where it can navigate and which dialogs it shows,
 * all driven by PaymentOnboardingPresenter. It also extends the bottom-sheet view contract so the
 * presenter can prompt for a payment method.
 */
package com.norrino.pros.payment.onboarding

import com.norrino.pros.mvp.MvpView
import com.norrino.pros.payment.PaymentMethodBottomSheet
import com.norrino.pros.payment.model.PaymentV3

interface PaymentOnboardingView : MvpView, PaymentMethodBottomSheet.PaymentMethodBottomSheetView {

    fun showSingleAmount(name: String, amount: String)

    fun showMultiple(amount: String)

    fun navigateToConfirmation()

    fun navigateToBankAccountEntry()

    fun navigateToDebitCardEntry()

    fun navigateToTrackPayments()

    fun navigateToManagePayment(payment: PaymentV3)

    fun confirmRemind(onRemind: () -> Unit, onCancel: () -> Unit)

    fun finish()

    fun showLoading()

    fun hideLoading()
}
