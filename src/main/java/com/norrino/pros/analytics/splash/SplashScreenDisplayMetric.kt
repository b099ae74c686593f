package com.norrino.pros.analytics.splash

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.LoggableAnalyticsScreenViewEvent

class SplashScreenDisplayMetric : LoggableAnalyticsScreenViewEvent {

    override val screenName: AnalyticsScreenLocation = AnalyticsScreenLocation.SPLASH

    /**
     * There are no constructor arguments, so every instance reports the same single "name"
     * property.
     */
    override val properties: Map<String, Any> = mutableMapOf(
        "name" to screenName.description
    )
}
