/*
 * Returns the first payment for the lead's service request that has isRequested set, or null when
 * none has.
 */
package com.norrino.pros.payment.payforall.main

import com.norrino.pros.data.SpLead
import com.norrino.pros.payment.model.PaymentV3

internal class ExistingPaymentRequestLookup(private val outer: RequestAndTrackPaymentsPresenter.Default, private val lead: SpLead) : () -> PaymentV3? {
    override fun invoke(): PaymentV3? {
        // Blocks the calling thread until the lookup completes, and unlike the other lookups here
        // it has no error fallback.
        return outer.paymentManager.getPaymentsForLead(lead.serviceRequestId)
                .blockingGet()
                .firstOrNull { it.isRequested }
    }
}
