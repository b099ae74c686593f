/*
 * Defines the one-off events that the expired-lead screen's view model emits.
 */
package com.norrino.pros.opportunityleads.lead_expired

sealed class OpportunityLeadExpiredEvent {
    data object Close : OpportunityLeadExpiredEvent()
}
