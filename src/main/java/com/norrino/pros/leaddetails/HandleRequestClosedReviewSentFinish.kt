package com.norrino.pros.leaddetails

internal class HandleRequestClosedReviewSentFinish(
    private val presenter: LeadDetailsPresenter2.Default
) : () -> Unit {

    /**
     * Dismissing the success dialog closes the screen; this does nothing without a view.
     */
    override fun invoke() {
        presenter.view?.finish()
    }

}
