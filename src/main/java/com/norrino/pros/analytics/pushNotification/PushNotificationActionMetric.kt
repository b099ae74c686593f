/*
 * Builds a user-action analytics event for push notifications: the given action supplies the
 * tracked event and description, and the screen is fixed to PUSH_NOTIFICATION.
 */
package com.norrino.pros.analytics.pushNotification

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.LoggableAnalyticsUserActionEvent

class PushNotificationActionMetric(
    val action: AnalyticsUserAction,
    val spId: Long
) : LoggableAnalyticsUserActionEvent {

    override val screenName: AnalyticsScreenLocation = AnalyticsScreenLocation.PUSH_NOTIFICATION
    override val description = action
    override val trackEvent = action.event
    /**
     * Values are read once at construction, so the map reflects the action and spId passed in.
     */
    override val properties = mutableMapOf<String, Any>(
        "description" to description.description,
        "activityLocation" to screenName.description,
        "spId" to spId
    )
}
