/*
 * Records a user action on the opportunity lead accept dialog, along with spId and whether the
 * budget is overspent.
 */
package com.norrino.pros.analytics.oppLead

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.LoggableAnalyticsUserActionEvent

class OppLeadDialogScreenActionMetric(action: AnalyticsUserAction, hasOverspentBudget : Boolean, spId: Long) : LoggableAnalyticsUserActionEvent {
    override val screenName: AnalyticsScreenLocation = AnalyticsScreenLocation.OPPORTUNITY_LEAD_ACCEPT_DIALOG
    override val description: AnalyticsUserAction = action
    override val trackEvent: String = action.event
    /**
     * The description and activityLocation entries are fixed strings, not taken from action, so
     * only trackEvent changes with the action passed. The hasOverspentBudget flag is stored under
     * the experimentDecision key.
     */
    override val properties: MutableMap<String, Any> = mutableMapOf(
            "description" to "accept opportunity lead",
            "activityLocation" to "opportunity lead details",
            "experimentDecision" to hasOverspentBudget,
            "spId" to spId
    )
}
