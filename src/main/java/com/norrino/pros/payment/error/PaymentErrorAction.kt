/*
 * Lists the actions a payment error screen can request: open a web payment URL, call customer
 * care, or go back.
 */
package com.norrino.pros.payment.error

sealed class PaymentErrorAction {

    data class NavigateToWebAppPayment(
        val url: String,
    ) : PaymentErrorAction()

    data class CallCustomerCare(
        val phoneNumber: String,
    ) : PaymentErrorAction()

    data object NavigateToBack : PaymentErrorAction()
}
