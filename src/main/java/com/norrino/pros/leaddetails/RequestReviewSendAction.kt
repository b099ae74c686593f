package com.norrino.pros.leaddetails

internal class RequestReviewSendAction(
    private val presenter: LeadDetailsPresenter2.Default
) : () -> Unit {
    override fun invoke() {
        // Logs the tap first, then asks the presenter to request the review.
        presenter.logEvent("Lead Details Status Review Alert: Send Request")
        presenter.handleRequestClosedReview()
    }
}
