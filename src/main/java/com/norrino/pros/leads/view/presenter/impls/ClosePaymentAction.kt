/*
 * Logs the caller-supplied close event, then hides the you-got-paid display if the presenter has a
 * view.
 */
package com.norrino.pros.leads.view.presenter.impls

class ClosePaymentAction(
    private val presenter: DefaultLeadsViewPresenter,
    private val closePaymentEvent: String
) : () -> Unit {
    override fun invoke() {
        presenter.eventLogger.event(closePaymentEvent)
        presenter.view?.hideYouGotPaid()
    }
}
