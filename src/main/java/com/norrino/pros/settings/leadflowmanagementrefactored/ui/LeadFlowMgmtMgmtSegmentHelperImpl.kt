/*
 * Sends Segment analytics for the pause-leads flow: a screen event and a tap on a duration item.
 * Both events carry the entity id from the SP info, which is read once when the helper is built.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored.ui

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.leadflowmanagment.LeadFlowMgmtPauseLeadDurationActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.analytics.utils.Screen
import com.norrino.pros.managerfactory.ManagerFactory
import java.util.Locale

class LeadFlowMgmtMgmtSegmentHelperImpl(val segmentAnalyticsLogger: SegmentAnalyticsLogger): LeadFlowMgmtSegmentHelper {
    /**
     * This is read at construction, so every event from this instance carries the same id.
     */
    private val spId = ManagerFactory.getInstance().spInfoManager.requireSpInfo().entityId

    override fun logPauseLeadsScreenEvent() {
        segmentAnalyticsLogger.log(Screen(AnalyticsScreenLocation.PAUSE_LEADS).getScreenMetric(spId = spId))
    }

    override fun logPauseLeadsDurationItemTappedEvent(duration: String) {
        // Lowercasing with Locale.US gives the same value for the same label on any device locale.
        // For example, "Week" always becomes "week".
        segmentAnalyticsLogger.logCustomTrack(LeadFlowMgmtPauseLeadDurationActionMetric(spId = spId, duration = duration.lowercase(Locale.US)))
    }
}
