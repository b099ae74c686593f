/*
 * Describes a user action on the services offered screen for analytics logging, tagged with a
 * service provider id. The logged event and description both come from the action passed in.
 */
package com.norrino.pros.analytics.servicesOffered

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.LoggableAnalyticsUserActionEvent

class ServicesOfferedScreenActionMetric(
    val action: AnalyticsUserAction,
    val spId: Long
) : LoggableAnalyticsUserActionEvent {

    override val screenName: AnalyticsScreenLocation = AnalyticsScreenLocation.SERVICES_OFFERED

    override val description: AnalyticsUserAction = action

    override val trackEvent = action.event

    /**
     * Built once at construction. The map keeps insertion order, so the keys are listed as
     * description, activityLocation, spId.
     */
    override val properties: Map<String, Any> = mutableMapOf(
        "description" to description.description,
        "activityLocation" to screenName.description,
        "spId" to spId
    )
}
