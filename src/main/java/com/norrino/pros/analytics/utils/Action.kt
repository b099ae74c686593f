/*
 * A Segment user action pairing a screen location with the action taken there.
 */
package com.norrino.pros.analytics.utils

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.segment.SegmentAction

data class Action(override val screen: AnalyticsScreenLocation, override val action: AnalyticsUserAction) :
    SegmentAction
