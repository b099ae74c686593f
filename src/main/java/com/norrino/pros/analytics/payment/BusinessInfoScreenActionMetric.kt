/*
 * Builds a loggable event for a user action on the business organization form. It follows the same
 * shape as the other payment action metrics: action-derived name and description, plus the
 * location and spId.
 */
package com.norrino.pros.analytics.payment

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.LoggableAnalyticsUserActionEvent

class BusinessInfoScreenActionMetric(val action: AnalyticsUserAction,
                                     val spId: Long
): LoggableAnalyticsUserActionEvent {
    override val screenName: AnalyticsScreenLocation = AnalyticsScreenLocation.BUSINESS_ORGANIZATION_FORM
    override val description: AnalyticsUserAction = action
    override val trackEvent: String = action.event
    /**
     * Here activityLocation comes from BUSINESS_ORGANIZATION_FORM, so these actions are grouped
     * under that form's description.
     */
    override val properties: MutableMap<String, Any> = mutableMapOf(
            "description" to action.description,
            "activityLocation" to screenName.description,
            "spId" to spId
    )
}
