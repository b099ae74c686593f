/*
 * Wraps a blocking client lookup by email and phone as a function object returning the lookup
 * response.
 */
package com.norrino.pros.payment.request

import com.norrino.pros.payment.webservice.PaymentLookupAndCreateResponse
import com.norrino.pros.payment.webservice.PaymentLookupClientRequest

/** Look up client by email/phone. Blocks until the result arrives. */
class LookupNonHaClient(
    private val presenter: RequestPaymentConfirmPresenter.Default,
    private val email: String,
    private val phone: String
) : () -> PaymentLookupAndCreateResponse {
    /**
     * Both values go into the request as given; blockingGet stalls the calling thread until the
     * lookup completes.
     */
    override fun invoke(): PaymentLookupAndCreateResponse =
        presenter.paymentManager.requestLookupClient(
            PaymentLookupClientRequest(email, phone)
        ).blockingGet()
}
