/*
 * Records a user action on the lead details menu as a SegmentAction. The screen defaults, so
 * giving only the action needs a named argument.
 */
package com.norrino.pros.analytics.leaddetails

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.segment.SegmentAction

data class LeadDetailsMenu(
    override val screen:AnalyticsScreenLocation = AnalyticsScreenLocation.LEAD_DETAILS_MENU,
    override val action: AnalyticsUserAction,
) : SegmentAction
