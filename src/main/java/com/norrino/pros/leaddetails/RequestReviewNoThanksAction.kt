package com.norrino.pros.leaddetails

internal class RequestReviewNoThanksAction(
    private val presenter: LeadDetailsPresenter2.Default
) : () -> Unit {
    /**
     * Declining only logs the event; nothing else is requested of the presenter.
     */
    override fun invoke() {
        presenter.logEvent("Lead Details Status Review Alert: No Thanks")
    }
}
