/*
 * True when the list holds at least one payment method; false for an empty list.
 */
package com.norrino.pros.payment.manager

import com.norrino.pros.payment.model.PaymentMethod

object NonEmptyPaymentMethodsCheck : (List<PaymentMethod>) -> Boolean {
    override fun invoke(methods: List<PaymentMethod>) = methods.isNotEmpty()
}
