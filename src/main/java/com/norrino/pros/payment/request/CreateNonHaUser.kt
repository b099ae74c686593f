/*
 * Wraps a blocking call that creates a PFA client from a first name, last name and email, as a
 * function object the presenter can invoke for its result.
 */
package com.norrino.pros.payment.request

import com.norrino.pros.payment.webservice.PaymentCreateUserForPfaRequest
import com.norrino.pros.payment.webservice.PaymentLookupAndCreateResponse

/** Create PFA user for non-HA clients. Blocks until the result arrives. */
class CreateNonHaUser(
    private val presenter: RequestPaymentConfirmPresenter.Default,
    private val firstName: String,
    private val lastName: String,
    private val email: String
) : () -> PaymentLookupAndCreateResponse {
    /**
     * blockingGet holds the calling thread until the manager's call finishes and rethrows its
     * error.
     */
    override fun invoke(): PaymentLookupAndCreateResponse =
        presenter.paymentManager.createClientForPFA(
            PaymentCreateUserForPfaRequest(firstName, lastName, email, false)
        ).blockingGet()
}
