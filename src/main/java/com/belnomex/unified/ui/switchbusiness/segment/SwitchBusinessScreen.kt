/*
 * Names the business list screen for screen analytics; the location defaults to BUSINESS_LIST but
 * can be overridden.
 */
package com.belnomex.unified.ui.switchbusiness.segment

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.segment.SegmentScreen

data class SwitchBusinessScreen(
    override val screen: AnalyticsScreenLocation = AnalyticsScreenLocation.BUSINESS_LIST
) : SegmentScreen
