package com.norrino.pros.leaddetails

internal class HandleStatusUpdateRetry(
    private val presenter: LeadDetailsPresenter2.Default,
    private val status: LeadDetailsPresenter2.AdapterItem.InfoSection.StatusInfo
) : () -> Unit {

    /**
     * Resends the status captured at failure time through the overlay path.
     */
    override fun invoke() {
        presenter.handleStatusUpdateFromOverlay(status)
    }
}
