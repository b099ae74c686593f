package com.norrino.pros.analytics.leads.sort

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.segment.SegmentScreen

/**
 * Analytics Leads Sort Screen
 */
data class LeadsSortScreen(
    override val screen: AnalyticsScreenLocation = AnalyticsScreenLocation.LEADS_SORT,
) : SegmentScreen
