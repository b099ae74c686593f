/*
 * Describes a screen-view event for the select-customer screen; its properties hold the screen
 * description under the key "name" and the spId.
 */
package com.norrino.pros.analytics.customer

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.LoggableAnalyticsScreenViewEvent

class SelectCustomerScreenDisplayMetric (val spId: Long): LoggableAnalyticsScreenViewEvent {
    override val screenName = AnalyticsScreenLocation.SELECT_CUSTOMER
    override val properties = mutableMapOf<String, Any>("name" to screenName.description, "spId" to spId)
}
