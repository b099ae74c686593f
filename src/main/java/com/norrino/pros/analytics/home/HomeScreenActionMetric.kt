/*
 * Builds a user-action event for the home screen. The tracked event and description come from the
 * given action, and the screen is fixed to HOME.
 */
package com.norrino.pros.analytics.home

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.LoggableAnalyticsUserActionEvent

class HomeScreenActionMetric(val action: AnalyticsUserAction, val spId: Long): LoggableAnalyticsUserActionEvent {
    override val screenName = AnalyticsScreenLocation.HOME
    override val description = action
    override val trackEvent = action.event
    /**
     * Built at construction from description and screenName, so those two must stay declared above
     * it, or it would read them uninitialized. For example, spId 42 gives "spId" to 42L.
     */
    override val properties: MutableMap<String, Any> = mutableMapOf<String, Any>(
        "description" to description.description,
        "activityLocation" to screenName.description,
        "spId" to spId
    )

    /**
     * Equality uses only action and spId, the same two values hashCode mixes.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is HomeScreenActionMetric) other.action == action && other.spId == spId else super.equals(other)
    }

    override fun hashCode(): Int {
        return 31 * action.hashCode() + spId.hashCode()
    }
}
