/*
 * Marks the leads details screen as a SegmentScreen, and because its only field has a default, it
 * can be built with no arguments.
 */
package com.norrino.pros.analytics.leaddetails

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.segment.SegmentScreen

data class LeadsDetailScreen(
    override val screen:AnalyticsScreenLocation = AnalyticsScreenLocation.LEADS_DETAILS,

): SegmentScreen
