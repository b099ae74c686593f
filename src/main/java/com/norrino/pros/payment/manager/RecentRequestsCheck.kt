package com.norrino.pros.payment.manager

import com.norrino.pros.payment.model.PaymentV3
import org.joda.time.DateTime

object RecentRequestsCheck : (List<PaymentV3>) -> Boolean {
    override fun invoke(requestedPayments: List<PaymentV3>): Boolean {
        // True only when every requested payment was requested more than four days ago.
        val cutoff = DateTime.now().minusDays(4)
        // An empty list gives true, and any payment with a null requestedDatetime gives false.
        return requestedPayments.all { it.requestedDatetime?.isBefore(cutoff) == true }
    }
}
