/*
 * Builds a home-screen event that carries a free-text description and spId. It is logged through
 * the screen-view event interface, even though its properties include an activityLocation like the
 * action metric's.
 */
package com.norrino.pros.analytics.home.onBoardingTasks

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.LoggableAnalyticsScreenViewEvent

class OnBoardingActionMetric(val description: String, val spId: Long) :
    LoggableAnalyticsScreenViewEvent {
    override val screenName = AnalyticsScreenLocation.HOME
    /**
     * This initializer reads screenName, so screenName must keep being declared before it.
     */
    override val properties: MutableMap<String, Any> = mutableMapOf<String, Any>(
        "description" to description,
        "activityLocation" to screenName.description,
        "spId" to spId
    )

    override fun equals(other: Any?): Boolean {
        return if (other is OnBoardingActionMetric) other.description == description && other.spId == spId else super.equals(
            other
        )
    }

    /**
     * screenName is constant and properties derives from description and spId, so two objects that
     * compare equal still hash alike.
     */
    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + spId.hashCode()
        result = 31 * result + screenName.hashCode()
        result = 31 * result + properties.hashCode()
        return result
    }
}
