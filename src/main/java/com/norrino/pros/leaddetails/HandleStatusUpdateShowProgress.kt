package com.norrino.pros.leaddetails

internal class HandleStatusUpdateShowProgress(
    private val presenter: LeadDetailsPresenter2.Default
) : () -> Unit {

    /**
     * Shows the progress state for a status update; does nothing without an attached view.
     */
    override fun invoke() {
        presenter.view?.showUpdatingStatusInProgress()
    }
}
