/*
 * Records a view of the pay request form, tagged with spId and a fixed paymentType string.
 */
package com.norrino.pros.analytics.payment

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.LoggableAnalyticsScreenViewEvent

class HAPayRequestScreenDisplayMetric(val spId: Long): LoggableAnalyticsScreenViewEvent {
    override val screenName: AnalyticsScreenLocation = AnalyticsScreenLocation.HA_PAY_REQUEST_FORM
    /**
     * The trailing comma after the last entry is allowed in Kotlin argument lists and adds no
     * entry.
     */
    override val properties: MutableMap<String, Any> = mutableMapOf(
            "name" to screenName.description,
            "spId" to spId,
            "paymentType" to "ha Pay",
    )
}
