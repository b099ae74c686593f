/*
 * Blocks the calling thread while fetching the payment history summary; no default replaces an
 * error, so errors reach the caller.
 */
package com.norrino.pros.payment.payforall.main

import com.norrino.pros.payment.model.HAPayForAllPaymentHistory

internal class PaymentSummaryLookup(private val outer: RequestAndTrackPaymentsPresenter.Default) : () -> HAPayForAllPaymentHistory {
    override fun invoke(): HAPayForAllPaymentHistory {
        return outer.paymentManager.getPaymentSummary().blockingGet()
    }
}
