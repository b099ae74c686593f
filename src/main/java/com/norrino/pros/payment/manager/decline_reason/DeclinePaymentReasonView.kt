/*
 * Callbacks the decline-reason presenter uses for loading, confirmation, retry prompts and closing
 * the screen.
 */
package com.norrino.pros.payment.manager.decline_reason

import com.norrino.pros.mvp.MvpView
import com.norrino.pros.utilities.LoadingIndicatorView

interface DeclinePaymentReasonView : MvpView, LoadingIndicatorView {
    fun showConfirmDeclineDialog()
    /**
     * Message is a string resource id, and the two lambdas run when the user retries or cancels.
     */
    fun promptRetry(message: Int, onRetry: () -> Unit, onCancel: () -> Unit)
    fun finishOk()
}
