/*
 * No-argument function object whose invocation calls updateExistingHaRequest on the held
 * presenter.
 */
package com.norrino.pros.payment.request

internal class UpdateHaRequestRetry(
    private val presenter: RequestPaymentConfirmPresenter.Default
) : () -> Unit {
    override fun invoke() {
        presenter.updateExistingHaRequest()
    }
}
