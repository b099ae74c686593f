/*
 * Sends an update to an existing HA payment request with the lead's amounts, note and reason,
 * blocking until the update completes or throws.
 */
package com.norrino.pros.payment.request

internal class UpdateHaRequestSubmission(
    private val presenter: RequestPaymentConfirmPresenter.Default,
    private val lead: RequestPaymentConfirmPresenter.IntentData.HaLead
) : () -> Unit {
    override fun invoke() {
        // The lead must carry the UUID of the payment being updated, or this throws.
        val updatePaymentUUID = lead.updatePaymentUUID!!
        // Use WinJobs shared amount if enabled
        val sharedAmount = when {
            presenter.isWinJobs -> lead.winJobs?.spAmountCents!!
            else -> lead.amountCents
        }

        presenter.paymentManager.updateRequestedPayment(
            updatePaymentUUID,
            lead.amountCents,
            sharedAmount,
            lead.amountCents,
            lead.note,
            lead.paymentReason
        ).blockingAwait()
    }
}
