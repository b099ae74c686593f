/*
 * Defines a closed set of opportunity center events, so a `when` over one can handle every case
 * without an else branch. The data objects carry no payload, while the data classes carry the
 * values their handler needs.
 */
package com.norrino.pros.opportunitycenter

import com.norrino.pros.opportunityleads.OpportunityIntentReader
import com.norrino.pros.opportunitycenter.webservice.model.OpportunityLeadsListItem

sealed class OpportunityCenterEvent {
    data class ShowExternalBrowser(val url: String) : OpportunityCenterEvent()
    data object LearnMoreClick : OpportunityCenterEvent()
    data object NotifyDataSetChangedEvent : OpportunityCenterEvent()
    /**
     * Carries the leads list and opt-in flag along with the error.
     */
    data class ShowLoadErrorDialogEvent(
        val opportunityLeads: List<OpportunityLeadsListItem>,
        val isOptedInToOppLeads: Boolean
    ) : OpportunityCenterEvent()
    /**
     * The token may be null here, as it may in the instant connect event.
     */
    data class LaunchOpportunityLeadDetailsActivityEvent(
        val token: String?,
        val oppLeadLauncher: OpportunityIntentReader,
        val srOid: Int
    ) : OpportunityCenterEvent()
    data class LaunchInstantConnectActivityEvent(val token: String?) : OpportunityCenterEvent()
    data class ShowOnlineEnrollPageEvent(val entityId: Long) : OpportunityCenterEvent()
}
