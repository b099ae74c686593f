/*
 * Pairs a screen location with a user action as a SegmentAction; both are required, since neither
 * has a default.
 */
package com.norrino.pros.analytics.help.interview

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.segment.SegmentAction

data class HelpInterviewSubAction(
    override val screen: AnalyticsScreenLocation,
    override val action: AnalyticsUserAction
) : SegmentAction
