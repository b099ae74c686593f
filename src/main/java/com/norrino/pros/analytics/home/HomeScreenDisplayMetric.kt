/*
 * Builds a screen-view event whose location defaults to HOME. Its properties record the location's
 * description under "name", along with the spId.
 */
package com.norrino.pros.analytics.home

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.LoggableAnalyticsScreenViewEvent

class HomeScreenDisplayMetric(
    val spId: Long,
    analyticsScreenName: AnalyticsScreenLocation = AnalyticsScreenLocation.HOME
) :
    LoggableAnalyticsScreenViewEvent {
    override val screenName: AnalyticsScreenLocation = analyticsScreenName
    override val properties: MutableMap<String, Any> =
        mutableMapOf<String, Any>("name" to screenName.description, "spId" to spId)
}
