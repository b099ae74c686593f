/*
 * Builds and sends a new HA payment request for one lead, blocking the calling thread until the
 * payment manager's response arrives and returning that response to the caller.
 */
package com.norrino.pros.payment.request

import com.norrino.pros.payment.webservice.RequestPaymentResponseV3

internal class NewHaRequestSubmission(
    private val presenter: RequestPaymentConfirmPresenter.Default,
    private val lead: RequestPaymentConfirmPresenter.IntentData.HaLead
) : () -> RequestPaymentResponseV3 {
    override fun invoke(): RequestPaymentResponseV3 {
        // Use WinJobs shared amount if enabled
        val sharedAmount = when {
            // With WinJobs on, both winJobs and its spAmountCents must be non-null or this throws;
            // otherwise the lead's full amountCents is also the shared amount.
            presenter.isWinJobs -> lead.winJobs?.spAmountCents!!
            else -> lead.amountCents
        }
        return presenter.paymentManager.requestPayments(
            lead.srOid,
            lead.consumerEntityId,
            lead.amountCents,
            sharedAmount,
            lead.amountCents,
            lead.taskDescription,
            lead.note,
            lead.consumerFirstName,
            lead.consumerLastName,
            presenter.isWinJobs,
            lead.paymentReason
        ).blockingGet()
    }
}
