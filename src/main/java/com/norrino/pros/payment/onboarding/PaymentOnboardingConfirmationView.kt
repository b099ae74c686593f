/*
 * The presenter renders the message, countdown and closing through this contract;
 * Activity.finish() satisfies finish.
 */
package com.norrino.pros.payment.onboarding

import com.norrino.pros.mvp.MvpView

interface PaymentOnboardingConfirmationView : MvpView {
    fun showMessage(message: String)
    fun startCountdown(durationMillis: Long, onComplete: () -> Unit)
    fun finish()
}
