package com.norrino.pros.leaddetails

internal class HandleRequestClosedReviewErrorFinish(
    private val presenter: LeadDetailsPresenter2.Default
) : () -> Unit {

    /**
     * Dismissing the dialog shown after an error closes the screen.
     */
    override fun invoke() {
        presenter.view?.finish()
    }

}
