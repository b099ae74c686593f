package com.norrino.pros.payment.request

/** Check if any payment methods exist. Blocks until the result arrives. */
class HasPaymentMethodsCheck(
    private val presenter: RequestPaymentConfirmPresenter.Default
) : () -> Boolean {
    /**
     * Empty list gives false; a failed call throws instead of returning.
     */
    override fun invoke(): Boolean =
        presenter.paymentManager.getPaymentMethods().blockingGet().isNotEmpty()
}
