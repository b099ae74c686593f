/*
 * Closed set of one-off events for the opportunity lead screen: the outcome of accepting a lead,
 * its declined state, and requests to show dialogs.
 */
package com.norrino.pros.leaddetails.views.opportunityleaddetailsview

import com.norrino.pros.data.SpLead

sealed class OpportunityLeadAction {

    data class OpportunityLeadAccepted(val lead: SpLead) : OpportunityLeadAction()

    data class OpportunityLeadFailed(
        val message: Int,
        val leadId: Long
    ) : OpportunityLeadAction()


    data object ShowOpportunityLeadDeclined : OpportunityLeadAction()

    data class ShowAcceptDialog(val leadFee: String) : OpportunityLeadAction()

    /**
     * dateString is nullable, so whoever handles this event must cope with no date.
     */
    data class ShowAppUpdateDialog(
        val forceUpdate: Boolean,
        val dateString: String?
    ) : OpportunityLeadAction()

    data class ShowDeclineOppLeadDialog(
        val leadId: Long
    ) : OpportunityLeadAction()

}
