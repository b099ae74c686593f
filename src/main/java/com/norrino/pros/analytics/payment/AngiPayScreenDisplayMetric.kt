package com.norrino.pros.analytics.payment

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.LoggableAnalyticsScreenViewEvent

class AngiPayScreenDisplayMetric(val spId: Long): LoggableAnalyticsScreenViewEvent {
    override val screenName: AnalyticsScreenLocation = AnalyticsScreenLocation.ANGI_PAY
    /**
     * "name" carries the screen's readable description, the same text the action metric sends as
     * activityLocation.
     */
    override val properties: MutableMap<String, Any> = mutableMapOf(
            "name" to screenName.description,
            "spId" to spId
    )
}
