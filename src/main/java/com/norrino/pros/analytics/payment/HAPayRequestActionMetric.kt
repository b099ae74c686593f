/*
 * Builds a loggable event for a user action on the pay request form. trackEvent is taken from the
 * action's event, and the properties carry the action description, the form's location and spId.
 */
package com.norrino.pros.analytics.payment

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.LoggableAnalyticsUserActionEvent

class HAPayRequestActionMetric(val action: AnalyticsUserAction,
                               val spId: Long
): LoggableAnalyticsUserActionEvent {
    override val screenName: AnalyticsScreenLocation = AnalyticsScreenLocation.HA_PAY_REQUEST_FORM
    override val description: AnalyticsUserAction = action
    override val trackEvent: String = action.event
    /**
     * The entries are copied at construction, so the map shows the values passed to the
     * constructor.
     */
    override val properties: MutableMap<String, Any> = mutableMapOf(
            "description" to action.description,
            "activityLocation" to screenName.description,
            "spId" to spId
    )
}
