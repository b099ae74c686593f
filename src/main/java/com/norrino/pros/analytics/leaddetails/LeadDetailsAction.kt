/*
 * Records a user action on the lead details screen as a SegmentAction. The screen defaults, so
 * giving only the action needs a named argument.
 */
package com.norrino.pros.analytics.leaddetails

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.segment.SegmentAction

data class LeadDetailsAction(
    override val screen:AnalyticsScreenLocation = AnalyticsScreenLocation.LEAD_DETAILS,
    override val action: AnalyticsUserAction,
) : SegmentAction
