/*
 * Turns a user action on the login screen into a loggable event. The event name comes from the
 * action, and the property map pairs the action's description with the login location and a fixed
 * app name.
 */
package com.norrino.pros.analytics.login

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.LoggableAnalyticsUserActionEvent

class LoginScreenActionMetric(val action: AnalyticsUserAction): LoggableAnalyticsUserActionEvent {
    override val screenName: AnalyticsScreenLocation = AnalyticsScreenLocation.LOGIN
    override val description: AnalyticsUserAction = action
    override val trackEvent: String = action.event
    /**
     * The map is filled once, at construction, from values already set above.
     */
    override val properties: MutableMap<String, Any> = mutableMapOf(
            "description" to description.description,
            "activityLocation" to screenName.description,
            "app_name" to "angi leads for pros"
    )
}
