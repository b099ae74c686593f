/*
 * States and navigation actions of the new-leads section; Idle says whether the list shows, and
 * NavigateToLead carries a lead id.
 */
package com.norrino.pros.home.newleads

sealed class NewLeadsState {
    data class Idle(val showNewLeadsList: Boolean) : NewLeadsState()
    data object Loading : NewLeadsState()
    data object OnLeadsLoaded : NewLeadsState()

    data class NavigateToLead(val leadId: Long) : NewLeadsState()
    data object Collapse : NewLeadsState()
    data object NavigateToPipeline : NewLeadsState()
}
