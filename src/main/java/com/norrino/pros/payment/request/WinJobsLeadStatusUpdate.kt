/*
 * Marks the lead as InProgressWon in lead management for the current service provider's entity,
 * blocking until the call's nullable Throwable result is available and returning it.
 */
package com.norrino.pros.payment.request

import com.norrino.pros.leads.LeadStatus

internal class WinJobsLeadStatusUpdate(
    private val presenter: RequestPaymentConfirmPresenter.Default,
    private val lead: RequestPaymentConfirmPresenter.IntentData.HaLead
) : () -> Throwable? {
    override fun invoke(): Throwable? {
        return presenter.oppLeadManager.updateLeadMgmtStatus(
            lead.srOid,
            presenter.spInfoManager.requireSpInfo().entityId,
            LeadStatus.InProgressWon.code
        ).blockingGet()
    }
}
