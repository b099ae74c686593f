/*
 * Records a view of the opportunity lead details screen and tags it with spId and the potential
 * lead id.
 */
package com.norrino.pros.analytics.oppLead

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.LoggableAnalyticsScreenViewEvent

class OppLeadDetailsScreenDisplayMetric(val spId: Long, potentialLeadId: Int) : LoggableAnalyticsScreenViewEvent {
    override val screenName: AnalyticsScreenLocation = AnalyticsScreenLocation.OPPORTUNITY_LEAD_DETAILS
    /**
     * Unlike the other display metrics shown, this map has no name entry, so only the two ids are
     * sent.
     */
    override val properties: MutableMap<String, Any> = mutableMapOf(
            "spId" to spId,
            "potLeadId" to potentialLeadId
    )
}
