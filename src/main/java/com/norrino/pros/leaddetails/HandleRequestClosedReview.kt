package com.norrino.pros.leaddetails

/**
 * Wraps the presenter call so it can be passed as a callback.
 */
class HandleRequestClosedReview(private val presenter: LeadDetailsPresenter2.Default) : () -> Unit {
    override fun invoke() {
        presenter.handleRequestClosedReview()
    }
}
