/*
 * Records a user action on the pay screen. The trackEvent and description entries come from the
 * action, activityLocation comes from the fixed screen location, and spId is attached.
 */
package com.norrino.pros.analytics.payment

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.LoggableAnalyticsUserActionEvent

class AngiPayScreenActionMetric(val action: AnalyticsUserAction,
                                val spId: Long
): LoggableAnalyticsUserActionEvent {
    override val screenName: AnalyticsScreenLocation = AnalyticsScreenLocation.ANGI_PAY
    override val description: AnalyticsUserAction = action
    override val trackEvent: String = action.event
    /**
     * The description entry is action.description, a field of the action. The description property
     * above holds the whole action object.
     */
    override val properties: MutableMap<String, Any> = mutableMapOf(
            "description" to action.description,
            "activityLocation" to screenName.description,
            "spId" to spId
    )
}
