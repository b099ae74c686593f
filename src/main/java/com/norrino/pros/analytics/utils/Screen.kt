/*
 * A Segment screen event carrying only the screen location it names.
 */
package com.norrino.pros.analytics.utils

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.segment.SegmentScreen

data class Screen(override val screen: AnalyticsScreenLocation) : SegmentScreen
