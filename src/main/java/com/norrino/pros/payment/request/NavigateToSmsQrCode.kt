package com.norrino.pros.payment.request

import com.norrino.pros.payment.webservice.SmsContentResponse

/** Navigate to SMS with the fetched content once phone, response and content are all present. */
class NavigateToSmsQrCode(
    private val presenter: RequestPaymentConfirmPresenter.Default,
    private val response: SmsContentResponse?,
    private val content: SmsContentResponse?
) : () -> Unit {
    override fun invoke() {
        // Any missing value makes this a silent no-op; the text sent is response.sms.
        if (presenter.selectedPhone != null && response != null && content != null) {
            presenter.view?.navigateToSms(presenter.selectedPhone!!, response.sms)
        }
    }
}
