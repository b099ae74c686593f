package com.norrino.pros.payment.request

import com.norrino.pros.payment.webservice.SmsContentResponse

/** Fetch SMS QR code link content. Blocks until the result arrives. */
class FetchSmsQrContent(
    private val presenter: RequestPaymentConfirmPresenter.Default,
    private val paymentUuid: String
) : () -> SmsContentResponse {
    /**
     * Same request as the plain SMS fetch, but with the third argument true.
     */
    override fun invoke(): SmsContentResponse =
        presenter.paymentManager.getRequestPaymentSmsContent(paymentUuid, presenter.data.amountCents, true).blockingGet()
}
