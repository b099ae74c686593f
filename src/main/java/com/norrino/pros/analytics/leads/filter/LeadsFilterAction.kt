package com.norrino.pros.analytics.leads.filter

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.segment.SegmentAction

/**
 * Leads Filter  screen user action
 */
data class LeadsFilterAction(
    override val screen: AnalyticsScreenLocation = AnalyticsScreenLocation.LEADS_FILTER,
    override val action: AnalyticsUserAction
) : SegmentAction
