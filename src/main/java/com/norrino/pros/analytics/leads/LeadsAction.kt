package com.norrino.pros.analytics.leads

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.segment.SegmentAction

/**
 * Leads screen user action
 */
data class LeadsAction(
    override val screen: AnalyticsScreenLocation = AnalyticsScreenLocation.LEADS,
    override val action: AnalyticsUserAction
) : SegmentAction
