/*
 * Value object pairing a screen location with a user action; data class equality compares both
 * fields.
 */
package com.belnomex.unified.segment

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.segment.SegmentAction

data class Action(
    override val screen: AnalyticsScreenLocation,
    override val action: AnalyticsUserAction,
) : SegmentAction
