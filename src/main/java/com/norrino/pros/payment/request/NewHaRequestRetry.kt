/*
 * No-argument function object whose invocation calls submitNewHaRequest on the held presenter.
 */
package com.norrino.pros.payment.request

internal class NewHaRequestRetry(
    private val presenter: RequestPaymentConfirmPresenter.Default
) : () -> Unit {
    override fun invoke() {
        presenter.submitNewHaRequest()
    }
}
