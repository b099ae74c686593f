/*
 * Logs an interested event only if the decision on the presenter's current lead was deferred;
 * presenter.data is read when invoked and must not be null, or !! throws.
 */
package com.norrino.pros.opportunityleads.mvp

class OnPositiveButtonInterestedLogger(
    private val presenter: DefaultOppLeadPresenter
) : () -> Unit {
    override fun invoke() {
        if (presenter.oppLeadMetadataDao.wasDecisionDeferred(presenter.data!!.srOid)) {
            presenter.eventLogger.event("Job Opportunity Lead: Interested After Not Now")
        }
    }
}
