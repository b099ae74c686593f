/*
 * Describes one analytics tap event: a fixed event name plus a property map that combines spId,
 * the pause-leads screen description and the chosen duration text.
 */
package com.norrino.pros.analytics.leadflowmanagment

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.CustomTrackLogger

/**
 * Triggered when user taps to select a duration to pause lead
 */
data class LeadFlowMgmtPauseLeadDurationActionMetric(
    val spId: Long = 0,
    val duration: String = ""
) : CustomTrackLogger {
    override val eventName: String = "Item Tapped"

    /**
     * Built once at construction, so the map holds the constructor's spId and duration values.
     */
    override val properties: Map<String, Any> =
        mutableMapOf(
            "spId" to spId,
            "activityLocation" to AnalyticsScreenLocation.PAUSE_LEADS.description,
            "description" to duration
        )
}
