/*
 * Describes a view of the login screen. Its properties hold the screen name plus a nested map with
 * a fixed app name and a screen label.
 */
package com.norrino.pros.analytics.login

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.LoggableAnalyticsScreenViewEvent

class LoginScreenDisplayMetric : LoggableAnalyticsScreenViewEvent {
    override val screenName: AnalyticsScreenLocation = AnalyticsScreenLocation.LOGIN
    /**
     * The description entry holds a nested read-only map, not a string, unlike the flat values in
     * the action metrics.
     */
    override val properties: MutableMap<String, Any> = mutableMapOf(
            "name" to screenName.description,
            "description" to mapOf(
                    "app_name" to "angi leads for pros",
                    "screen_name" to "login screen"
            )
    )
}
