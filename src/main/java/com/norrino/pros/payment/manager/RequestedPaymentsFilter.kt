/*
 * Keeps only the payments for which isRequested is true, in their original order.
 */
package com.norrino.pros.payment.manager

import com.norrino.pros.payment.model.PaymentV3

object RequestedPaymentsFilter : (List<PaymentV3>) -> List<PaymentV3> {
    override fun invoke(payments: List<PaymentV3>) = payments.filter(PaymentV3::isRequested)
}
