/*
 * Defines the screen calls the debit card presenter makes: button state, loading, error and retry
 * prompts that take string resource ids, and navigation onward or back.
 */
package com.norrino.pros.payment.card

import com.norrino.pros.mvp.MvpView
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.utilities.LoadingIndicatorView

interface EnterDebitCardView : MvpView, LoadingIndicatorView {
    fun enableAddDebitCardButton()
    fun disableAddDebitCardButton()
    fun informError(message: Int)
    fun promptRetry(message: Int, onRetry: () -> Unit, onCancel: () -> Unit)
    fun navigateToEnterBusinessInfo(paymentMethodParams: PaymentManager.PaymentMethodParams)
    fun navigateToIntroConfirmation()
    fun finishOk()
}
