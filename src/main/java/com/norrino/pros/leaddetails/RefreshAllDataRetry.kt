package com.norrino.pros.leaddetails

internal class RefreshAllDataRetry(
    private val presenter: LeadDetailsPresenter2.Default
) : () -> Unit {
    /**
     * Retry from the failure dialog runs refreshAllData again.
     */
    override fun invoke() {
        presenter.refreshAllData()
    }
}
