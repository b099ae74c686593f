/*
 * True when at least one method has missing fields. A null or empty missing-fields list counts as
 * complete.
 */
package com.norrino.pros.payment.manager

import com.norrino.pros.payment.model.PaymentMethod

object MissingPaymentInfoCheck : (List<PaymentMethod>) -> Boolean {
    override fun invoke(methods: List<PaymentMethod>) =
            methods.any { it.missingFields?.isNotEmpty() == true }
}
