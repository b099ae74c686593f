/*
 * Pairs a lead with its fee, which presenter.getLeadFee looks up by srOid and matchType; the fee
 * can be null.
 */
package com.norrino.pros.opportunityleads.mvp

import com.norrino.pros.opportunityleads.webservice.model.OpportunityLeadDTO

class OppLeadFeeLoader(
    private val dto: OpportunityLeadDTO,
    private val presenter: DefaultOppLeadPresenter
) {
    suspend fun load(): Pair<OpportunityLeadDTO, Double?> {
        return dto to presenter.getLeadFee(dto.srOid, dto.matchType)
    }
}
