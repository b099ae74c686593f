/*
 * Contract for enums naming a loggable action: which action, and on which screen.
 */
package com.norrino.pros.analytics.segment

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction

interface SegmentAction {
    val action: AnalyticsUserAction
    val screen: AnalyticsScreenLocation
}
