/*
 * Retry action that reruns the presenter's existing payment request check for the lead captured at
 * construction.
 */
package com.norrino.pros.payment.payforall.main

import com.norrino.pros.data.SpLead

internal class CheckForExistingPaymentRequestRetry(private val outer: RequestAndTrackPaymentsPresenter.Default, private val lead: SpLead) : () -> Unit {
    override fun invoke() {
        outer.checkForExistingPaymentRequest(lead)
    }
}
