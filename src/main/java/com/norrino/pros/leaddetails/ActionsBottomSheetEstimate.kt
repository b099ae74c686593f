package com.norrino.pros.leaddetails

import com.norrino.pros.opportunityleads.webservice.model.GetEstimateResponse

internal class ActionsBottomSheetEstimate(private val presenter: LeadDetailsPresenter2.Default) :
    () -> GetEstimateResponse {
    /**
     * Blocks the calling thread until the estimate arrives; blockingGet rethrows any error.
     */
    override fun invoke(): GetEstimateResponse = presenter.oppLeadManager
        .getEstimate(presenter.leadData.lead.serviceRequestId, presenter.spInfoManager.requireSpInfo().entityId)
        .blockingGet()
}
