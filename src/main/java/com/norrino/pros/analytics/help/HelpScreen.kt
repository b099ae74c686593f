/*
 * Names the HELP screen as a screen event unless another location is passed.
 */
package com.norrino.pros.analytics.help

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.segment.SegmentScreen

data class HelpScreen(override val screen: AnalyticsScreenLocation = AnalyticsScreenLocation.HELP) : SegmentScreen
