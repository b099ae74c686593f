/*
 * Describes a view of the service locations screen for analytics, carrying the screen's name and
 * the service provider id.
 */
package com.norrino.pros.analytics.serviceLocations

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.LoggableAnalyticsScreenViewEvent

class ServiceLocationsScreenDisplayMetric(
    val spId: Long
) : LoggableAnalyticsScreenViewEvent {

    override val screenName: AnalyticsScreenLocation = AnalyticsScreenLocation.SERVICE_LOCATIONS

    /**
     * Filled once when the metric is created, so it holds the id it was built with.
     */
    override val properties: Map<String, Any> = mutableMapOf(
        "name" to screenName.description,
        "spId" to spId
    )
}
