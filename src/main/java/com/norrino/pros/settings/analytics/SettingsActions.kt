/*
 * Carries one settings user action as a SegmentAction value, tagged with the screen where it
 * occurred.
 */
package com.norrino.pros.settings.analytics

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.segment.SegmentAction

/**
 * Callers must supply action; screen falls back to ACCOUNT_ABOUT_THIS_APP unless passed.
 */
data class SettingsActions(
    override val screen: AnalyticsScreenLocation = AnalyticsScreenLocation.ACCOUNT_ABOUT_THIS_APP,
    override val action: AnalyticsUserAction
) : SegmentAction
