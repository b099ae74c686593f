/*
 * Value object that wraps only a screen location and is compared by that single field.
 */
package com.belnomex.unified.segment

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.segment.SegmentScreen

data class Screen(
    override val screen: AnalyticsScreenLocation,
) : SegmentScreen
