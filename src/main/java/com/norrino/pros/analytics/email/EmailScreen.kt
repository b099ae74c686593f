/*
 * Names the EMAIL screen as a screen event; the screen can be overridden.
 */
package com.norrino.pros.analytics.email

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.segment.SegmentScreen

data class EmailScreen(override val screen: AnalyticsScreenLocation = AnalyticsScreenLocation.EMAIL) : SegmentScreen
