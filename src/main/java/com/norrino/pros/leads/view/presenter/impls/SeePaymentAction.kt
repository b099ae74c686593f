/*
 * Logs the caller-supplied event, then opens payment tracking when the presenter has a view
 * attached.
 */
package com.norrino.pros.leads.view.presenter.impls

class SeePaymentAction(
    private val presenter: DefaultLeadsViewPresenter,
    private val seePaymentEvent: String
) : () -> Unit {
    override fun invoke() {
        presenter.eventLogger.event(seePaymentEvent)
        presenter.view?.navigateToTrackPayments()
    }
}
