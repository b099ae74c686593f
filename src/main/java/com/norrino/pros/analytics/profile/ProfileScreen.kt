/*
 * Wraps a single screen location as a value type implementing SegmentScreen.
 */
package com.norrino.pros.analytics.profile

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.segment.SegmentScreen

data class ProfileScreen(override val screen: AnalyticsScreenLocation) : SegmentScreen
