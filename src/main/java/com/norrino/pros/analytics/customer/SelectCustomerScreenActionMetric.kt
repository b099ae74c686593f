/*
 * Builds a user-action event for the select-customer screen from a given action and spId.
 */
package com.norrino.pros.analytics.customer

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.LoggableAnalyticsUserActionEvent

class SelectCustomerScreenActionMetric(val action: AnalyticsUserAction, val spId: Long) :
    LoggableAnalyticsUserActionEvent {
    override val screenName = AnalyticsScreenLocation.SELECT_CUSTOMER
    override val description = action
    override val trackEvent: String = action.event
    /**
     * Stores the action's and screen's description texts rather than the objects; the map stays
     * mutable, so callers may add entries.
     */
    override val properties = mutableMapOf<String, Any>("description" to description.description,
                                                                    "activityLocation" to screenName.description, "spId" to spId)
}
