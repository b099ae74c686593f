/*
 * Keeps the loaded lead and, when invoked, logs a reopen event only if the metadata store reports
 * that a decision on that lead's srOid was deferred earlier.
 */
package com.norrino.pros.opportunityleads.mvp

import com.norrino.pros.opportunityleads.webservice.model.OpportunityLeadDTO

class OnDataLoadedReopenLogger(
    private val presenter: DefaultOppLeadPresenter,
    private val data: OpportunityLeadDTO
) : () -> Unit {
    override fun invoke() {
        if (presenter.oppLeadMetadataDao.wasDecisionDeferred(data.srOid)) {
            presenter.eventLogger.event("Job Opportunity Lead: Reopen After Not Now")
        }
    }
}
