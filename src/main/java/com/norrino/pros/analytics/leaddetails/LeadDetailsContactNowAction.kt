/*
 * Records a user action on the leads contact-now screen as a SegmentAction. The screen defaults,
 * so giving only the action needs a named argument.
 */
package com.norrino.pros.analytics.leaddetails

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.segment.SegmentAction

data class LeadDetailsContactNowAction(
    override val screen:AnalyticsScreenLocation = AnalyticsScreenLocation.LEADS_CONTACT_NOW,
    override val action: AnalyticsUserAction,
) : SegmentAction
