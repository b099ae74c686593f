/*
 * Declares what the congrats presenter asks of its screen: message and button setup, a checkmark
 * animation and a countdown that report completion through callbacks, navigation to debit card or
 * bank setup, and closing.
 */
package com.norrino.pros.payment.congrats

import androidx.annotation.StringRes
import com.norrino.pros.mvp.MvpView
import com.norrino.pros.payment.PaymentMethodBottomSheet

interface RequestPaymentCongratsView : MvpView, PaymentMethodBottomSheet.PaymentMethodBottomSheetView {
    fun setMessage(message: String)
    fun setButtonText(@StringRes text: Int)
    fun setAddBankButtonVisible(visible: Boolean)
    fun animateCheckmark(onAnimationEnd: () -> Unit)
    /**
     * onComplete runs once durationMillis has elapsed.
     */
    fun startCountdown(durationMillis: Long, onComplete: () -> Unit)
    fun navigateToAddDebitCard(consumerName: String)
    fun navigateToAddBank(consumerName: String)
    fun finish()
}
