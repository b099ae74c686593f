/*
 * Describes a view of the sign-up carousel screen for analytics, carrying the screen's name and an
 * optional free-text description.
 */
package com.norrino.pros.analytics.signup

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.LoggableAnalyticsScreenViewEvent

class SignupCarouselScreenDisplayMetric(
    val description: String = ""
) : LoggableAnalyticsScreenViewEvent {

    override val screenName: AnalyticsScreenLocation = AnalyticsScreenLocation.SIGN_UP_CAROUSEL

    /**
     * The description key is always present. With the default argument it is logged as an empty
     * string.
     */
    override val properties: Map<String, Any> = mutableMapOf(
        "name" to screenName.description,
        "description" to description
    )
}
