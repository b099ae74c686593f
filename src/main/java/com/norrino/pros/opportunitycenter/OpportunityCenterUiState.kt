/*
 * Immutable screen-state snapshot; because it is a data class, updates come from copy() and
 * equality compares all five fields.
 */
package com.norrino.pros.opportunitycenter

import com.norrino.pros.opportunitycenter.webservice.model.OpportunityLeadsListItem

/**
 * The UI will respond to this state and render/update itself
 */
data class OpportunityCenterUiState(
    val isLoading: Boolean,
    val opportunities: List<OpportunityLeadsListItem>?,
    val isOptedInToOppLeads: Boolean?,
    val emptyDetailText: String?,
    val isOnlineEnrollEligible: Boolean,
) {
    /**
     * True only when opportunities is a non-null empty list and isOnlineEnrollEligible is true; a
     * null list yields false.
     */
    fun hasNoOpportunities(): Boolean {
        return opportunities != null && opportunities.isEmpty() && isOnlineEnrollEligible
    }
}
