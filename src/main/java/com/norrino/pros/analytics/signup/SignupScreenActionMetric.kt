/*
 * Describes a sign-up user action for analytics. The action location is always the fixed carousel
 * label, and a page location is added only when one is given.
 */
package com.norrino.pros.analytics.signup

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.LoggableAnalyticsUserActionEvent

class SignupScreenActionMetric(
    val action: AnalyticsUserAction,
    val page: String? = ""
) : LoggableAnalyticsUserActionEvent {

    override val screenName: AnalyticsScreenLocation = AnalyticsScreenLocation.SIGNUP

    override val description: AnalyticsUserAction = action

    override val trackEvent = action.event

    /**
     * A null, empty or whitespace-only page leaves the location key out. Otherwise only the last
     * eight characters are kept, so "welcome_page_01" gives "_page_01", and a page shorter than
     * eight characters is kept whole.
     */
    override val properties: Map<String, Any> =
        if (page.isNullOrBlank()) {
            mutableMapOf(
                "description" to description.description,
                "activityLocation" to APP_VALUE_PROP_CAROUSEL
            )
        } else {
            mutableMapOf(
                "description" to description.description,
                "activityLocation" to APP_VALUE_PROP_CAROUSEL,
                "location" to page.takeLast(8)
            )
        }
}

/**
 * Used as the activityLocation in both branches, in place of the screen's own description.
 */
private const val APP_VALUE_PROP_CAROUSEL = "app value prop carousel"
