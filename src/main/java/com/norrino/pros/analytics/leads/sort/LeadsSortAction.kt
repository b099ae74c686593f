package com.norrino.pros.analytics.leads.sort

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.segment.SegmentAction

/**
 * Leads Sort  screen user action
 */
data class LeadsSortAction(
    override val screen: AnalyticsScreenLocation = AnalyticsScreenLocation.LEADS_SORT,
    override val action: AnalyticsUserAction
) : SegmentAction
