package com.norrino.pros.analytics.notes

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.segment.SegmentScreen

/**
 * Track Screen View event for Notes
 */
data class NotesScreen(override val screen: AnalyticsScreenLocation = AnalyticsScreenLocation.NOTES) : SegmentScreen
