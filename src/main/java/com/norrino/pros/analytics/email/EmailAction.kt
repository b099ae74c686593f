/*
 * Pairs a user action with a screen that defaults to EMAIL, so callers need pass only the action.
 */
package com.norrino.pros.analytics.email

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.segment.SegmentAction

data class EmailAction(override val screen: AnalyticsScreenLocation = AnalyticsScreenLocation.EMAIL,
                       override val action: AnalyticsUserAction) : SegmentAction
