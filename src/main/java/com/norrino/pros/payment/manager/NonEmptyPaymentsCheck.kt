/*
 * True when the list holds at least one payment; false for an empty list.
 */
package com.norrino.pros.payment.manager

import com.norrino.pros.payment.model.PaymentV3

object NonEmptyPaymentsCheck : (List<PaymentV3>) -> Boolean {
    override fun invoke(payments: List<PaymentV3>) = payments.isNotEmpty()
}
