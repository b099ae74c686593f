/*
 * Retry action that re-requests the SMS QR code link for the stored payment UUID.
 */
package com.norrino.pros.payment.request

import com.norrino.pros.payment.webservice.SmsContentResponse

/** Retry handler for SMS QR code link fetch. */
class RetrySmsQrCodeLink(
    private val presenter: RequestPaymentConfirmPresenter.Default,
    private val paymentUuid: String,
    private val content: SmsContentResponse
) : () -> Unit {
    override fun invoke() {
        presenter.view?.showButtonLoading()
        // Reuses the content captured at construction, so no content refetch happens.
        presenter.getSmsQRCodeLink(paymentUuid, content)
    }
}
