/*
 * Describes a settings screen view as a SegmentScreen value.
 */
package com.norrino.pros.settings.analytics

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.segment.SegmentScreen

/**
 * With no argument, the location is ACCOUNT_ABOUT_THIS_APP, matching the default in
 * SettingsActions.
 */
data class SettingsScreen(
    override val screen: AnalyticsScreenLocation = AnalyticsScreenLocation.ACCOUNT_ABOUT_THIS_APP
) : SegmentScreen
