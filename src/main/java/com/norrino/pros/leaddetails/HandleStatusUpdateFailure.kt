package com.norrino.pros.leaddetails

internal class HandleStatusUpdateFailure(
    private val presenter: LeadDetailsPresenter2.Default,
    private val status: LeadDetailsPresenter2.AdapterItem.InfoSection.StatusInfo
) : (Throwable) -> Unit {

    /**
     * The throwable is dropped; the retry callback keeps the failed status for resending.
     */
    override fun invoke(throwable: Throwable) {
        presenter.view?.updateStatusFailed(HandleStatusUpdateRetry(presenter, status))
    }
}
