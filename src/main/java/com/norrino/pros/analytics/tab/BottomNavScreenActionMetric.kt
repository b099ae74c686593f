/*
 * Describes a bottom navigation tab action for analytics, tagged with a service provider id. The
 * class defines its own equality so that two such metrics can be compared.
 */
package com.norrino.pros.analytics.tab

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.LoggableAnalyticsUserActionEvent

class BottomNavScreenActionMetric(
    val action: AnalyticsUserAction,
    val spId: Long
) : LoggableAnalyticsUserActionEvent {

    override val screenName: AnalyticsScreenLocation = AnalyticsScreenLocation.TAB

    override val trackEvent = action.event

    override val description: AnalyticsUserAction = action

    override val properties: Map<String, Any> = mutableMapOf(
        "description" to description.description,
        "activityLocation" to screenName.description,
        "spId" to spId
    )

    /**
     * Two metrics are equal only when they hold the very same action instance, the same id and
     * equal properties. Any other type falls back to the default identity check.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is BottomNavScreenActionMetric) {
            this.action === other.action &&
                this.spId == other.spId &&
                this.properties == other.properties
        } else {
            super.equals(other)
        }
    }

    /**
     * Uses the same fields that equality compares, so equal metrics hash alike. For example, an
     * action hash of 7 and spId 42 give 31 * 7 + 42 = 259.
     */
    override fun hashCode(): Int {
        return 31 * action.hashCode() + spId.hashCode()
    }
}
