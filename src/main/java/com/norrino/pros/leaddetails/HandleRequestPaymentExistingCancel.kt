package com.norrino.pros.leaddetails

internal class HandleRequestPaymentExistingCancel(
    private val presenter: LeadDetailsPresenter2.Default
) : () -> Unit {

    /**
     * Cancel only logs the event, with no navigation or view call.
     */
    override fun invoke() {
        presenter.logEvent("Lead Details: Payment Requested Existing Request Dialog: Cancel")
    }

}
