package com.norrino.pros.analytics.leads.filter

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.segment.SegmentScreen

/**
 * Analytics Leads Filter Screen
 */
data class LeadsFilterScreen(
    override val screen: AnalyticsScreenLocation = AnalyticsScreenLocation.LEADS_FILTER,
) : SegmentScreen
