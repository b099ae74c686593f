/*
 * Forwards custom action events from the CustomActionLogger interface to the app's analytics
 * tracker, passing the event name and property map through unchanged.
 */
package com.norrino.pros.permissions

import com.belnomex.angipropreferences.logger.CustomActionLogger
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsEventLogger @Inject constructor(
    private val analyticsInterface: AnalyticsInterface
) : CustomActionLogger {
    /**
     * No keys are added to or filtered from additionalProperties here.
     */
    override fun logCustomAction(eventName: String, additionalProperties: Map<String, Any>) {
        // The first parameter of trackEvent is left at its default value
        analyticsInterface.trackEvent(eventName = eventName, additionalProperties = additionalProperties)
    }
}
