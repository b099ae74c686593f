/*
 * Contract for enums naming a logged screen view by its location.
 */
package com.norrino.pros.analytics.segment

import com.norrino.pros.analytics.AnalyticsScreenLocation

interface SegmentScreen {
    val screen: AnalyticsScreenLocation
}
