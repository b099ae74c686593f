package com.norrino.pros.opportunityleads.redesign

import com.norrino.pros.opportunityleads.webservice.model.OpportunityLeadDTO
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

// Accepts or declines the lead and emits the returned lead; a missing body is an error.
internal suspend fun FlowCollector<OpportunityLeadDTO>.emitAcceptOrDeclineResult(
    model: OppLeadViewModel,
    srOid: Int,
    accept: Boolean
) {
    // Only the first value from the repository flow is used; a null body throws, so collectors see
    // an error, never an emission.
    val oppDto = model.opportunityLeadManager.acceptOrDeclineOpportunityLead(srOid, accept, model.templateId, model.entryPointId).first()
        ?: throw Exception("acceptOrDeclineOpportunityLead returns an empty body")
    emit(oppDto)
}
