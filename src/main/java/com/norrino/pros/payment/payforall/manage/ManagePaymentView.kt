/*
 * Callbacks the manage-payment presenter drives: show the loaded payment, toggle loading, and
 * navigate to claim or decline.
 */
package com.norrino.pros.payment.payforall.manage

import com.norrino.pros.mvp.MvpView
import com.norrino.pros.payment.model.PaymentV3

interface ManagePaymentView : MvpView {
    fun navigateToAddBank()
    fun onPaymentLoaded(payment: PaymentV3)
    fun navigateToDeclinePayment()


    fun showLoading(show: Boolean)
}
