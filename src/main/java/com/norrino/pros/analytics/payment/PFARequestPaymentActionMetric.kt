/*
 * Builds a loggable event for a user action on the request payments screen. The action gives the
 * event name and the description entry, and the screen location and spId fill the remaining
 * properties.
 */
package com.norrino.pros.analytics.payment

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.LoggableAnalyticsUserActionEvent

class PFARequestPaymentActionMetric(val action: AnalyticsUserAction,
                                    val spId: Long
): LoggableAnalyticsUserActionEvent {
    override val screenName: AnalyticsScreenLocation = AnalyticsScreenLocation.PFA_REQUEST_PAYMENTS
    override val description: AnalyticsUserAction = action
    override val trackEvent: String = action.event
    /**
     * The map is mutable, so callers can add entries before it is logged.
     */
    override val properties: MutableMap<String, Any> = mutableMapOf(
            "description" to action.description,
            "activityLocation" to screenName.description,
            "spId" to spId
    )
}
