/*
 * Pairs a user action with a screen that defaults to HELP; being a data class, equal pairs compare
 * equal.
 */
package com.norrino.pros.analytics.help

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.segment.SegmentAction

data class HelpAction(override val screen: AnalyticsScreenLocation = AnalyticsScreenLocation.HELP,
                 override val action: AnalyticsUserAction) :
    SegmentAction
