package com.norrino.pros.payment.request

/** Retry handler for non-HA payment request. */
class RetryNonHaPaymentRequest(
    private val presenter: RequestPaymentConfirmPresenter.Default
) : () -> Unit {
    /**
     * Reruns the whole non-HA flow without showing button loading first.
     */
    override fun invoke() { presenter.handleNonHaPaymentRequest() }
}
