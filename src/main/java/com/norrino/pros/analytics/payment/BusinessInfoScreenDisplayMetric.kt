/*
 * Records a screen view tagged with spId. Its name entry is built from the ANGI_PAY location's
 * description.
 */
package com.norrino.pros.analytics.payment

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.LoggableAnalyticsScreenViewEvent

class BusinessInfoScreenDisplayMetric(val spId: Long): LoggableAnalyticsScreenViewEvent {
    override val screenName: AnalyticsScreenLocation = AnalyticsScreenLocation.ANGI_PAY
    override val properties: MutableMap<String, Any> = mutableMapOf(
            "name" to screenName.description,
            "spId" to spId
    )
}
