package com.norrino.pros.leaddetails

internal class RefreshAllDataLoadLead(
    private val presenter: LeadDetailsPresenter2.Default
) : () -> LeadDetailsPresenter2.Default.Companion.LeadData {
    /**
     * Blocks the calling thread until the lead loads, and rethrows any load error.
     */
    override fun invoke(): LeadDetailsPresenter2.Default.Companion.LeadData = presenter.loadLeadData().blockingGet()
}
