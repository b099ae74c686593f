package com.norrino.pros.leaddetails

class OnClickFailedPaymentCancel(private val presenter: LeadDetailsPresenter2.Default): () -> Unit {
    override fun invoke() {
        // Cancelling only logs the event; no other state changes here.
        presenter.logEvent("Lead Details: Payment Error Dialog: Cancel")
    }
}
