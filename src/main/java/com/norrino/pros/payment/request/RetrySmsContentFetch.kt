package com.norrino.pros.payment.request

/** Retry handler that re-attempts the SMS content fetch. */
class RetrySmsContentFetch(
    private val presenter: RequestPaymentConfirmPresenter.Default,
    private val paymentUuid: String
) : () -> Unit {
    override fun invoke() {
        // Loading is shown first, then the same payment id is retried.
        presenter.view?.showButtonLoading()
        presenter.getSmsContentIfNecessary(paymentUuid)
    }
}
