/*
 * Describes an analytics track event for a tap on a business in the business list, carrying the
 * tapped spid, the list screen location and a fixed description.
 */
package com.belnomex.unified.ui.switchbusiness.segment

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.CustomTrackLogger

class SwitchBusinessItemTapped(
    val spid: Long
) : CustomTrackLogger {
    override val eventName: String = "Item Tapped"
    override val properties: MutableMap<String, Any> = mutableMapOf(
        "spId" to spid,
        "activityLocation" to AnalyticsScreenLocation.BUSINESS_LIST,
        "description" to "switch business"
    )
}
