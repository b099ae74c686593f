package com.norrino.pros.payment.request

/** Retry handler that re-attempts the payment methods check. */
class RetryCheckPaymentMethods(
    private val presenter: RequestPaymentConfirmPresenter.Default
) : () -> Unit {
    override fun invoke() {
        // Loading is shown before rechecking; skipped while no view is attached.
        presenter.view?.showButtonLoading()
        presenter.checkPaymentMethods()
    }
}
