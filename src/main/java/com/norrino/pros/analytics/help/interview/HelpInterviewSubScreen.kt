/*
 * Wraps a screen location as a SegmentScreen, and data class equality compares just that one
 * field.
 */
package com.norrino.pros.analytics.help.interview

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.segment.SegmentScreen

data class HelpInterviewSubScreen(
    override val screen: AnalyticsScreenLocation
) : SegmentScreen
