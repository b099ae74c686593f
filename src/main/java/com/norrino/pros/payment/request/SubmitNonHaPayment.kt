/*
 * Wraps a blocking non-HA payment request, merging the presenter's intent data and selected phone
 * and email with the names and optional consumer entity ID given here.
 */
package com.norrino.pros.payment.request

import com.norrino.pros.payment.webservice.RequestPaymentResponseV3

/** Submit non-HA payment request. Blocks until the result arrives. */
class SubmitNonHaPayment(
    private val presenter: RequestPaymentConfirmPresenter.Default,
    private val firstName: String,
    private val lastName: String,
    private val consumerEntityId: Int?
) : () -> RequestPaymentResponseV3 {
    /**
     * The cast throws ClassCastException unless the presenter's data is IntentData.NonHa, so
     * invoke only in that case.
     */
    override fun invoke(): RequestPaymentResponseV3 =
        presenter.paymentManager.requestNonHaPayment(
            presenter.data.amountCents,
            presenter.data.taskDescription,
            (presenter.data as RequestPaymentConfirmPresenter.IntentData.NonHa).taskOid,
            presenter.data.note,
            firstName, lastName,
            presenter.selectedPhone, presenter.selectedEmail,
            consumerEntityId, presenter.data.paymentReason
        ).blockingGet()
}
