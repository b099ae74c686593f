/*
 * Pairs a screen location with a user action as a value type that fulfils the SegmentAction
 * contract.
 */
package com.norrino.pros.analytics.profile

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.segment.SegmentAction

data class ProfileAction(override val screen: AnalyticsScreenLocation, override val action: AnalyticsUserAction) : SegmentAction
