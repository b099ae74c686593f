package com.norrino.pros.payment.request

import com.norrino.pros.payment.webservice.SmsContentResponse

/** Fetch SMS payment link content. Blocks until the result arrives. */
class FetchSmsContentForPayment(
    private val presenter: RequestPaymentConfirmPresenter.Default,
    private val paymentUuid: String
) : () -> SmsContentResponse {
    /**
     * Amount is read from presenter data when invoked, not when constructed.
     */
    override fun invoke(): SmsContentResponse =
        presenter.paymentManager.getRequestPaymentSmsContent(paymentUuid, presenter.data.amountCents).blockingGet()
}
