/*
 * Forwards inbox analytics callbacks to an optional analytics interface, and does nothing when
 * that interface is null. A page load becomes a "page load" event on the inbox screen carrying the
 * elapsed time plus any extra params. Viewing a message becomes an inbox screen event, and blank
 * other-user names are ignored.
 */
package com.norrino.pros.messaging.v2.inbox.data

import com.obridex.androidmessaging.v2.inbox.data.analytics.InboxEventLogger
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.sharedcomponents.analytics.AnalyticsInterface

class ProInboxEventLogger(
    private val analyticsInterface: AnalyticsInterface?
) : InboxEventLogger {
    override fun logOtherUserNameBlank() = Unit

    override fun logPageLoad(elapsedTime: Long, params: Map<String, Any>?) {
        // Caller-supplied params take precedence over the elapsed time entry
        val paramsToLog = mutableMapOf<String, Any>("elapsedTime" to elapsedTime)
        params?.let { paramsToLog.putAll(it) }
        analyticsInterface?.trackEvent(
            screenName = AnalyticsScreenLocation.INBOX.description,
            eventName = "page load",
            additionalProperties = paramsToLog
        )
    }

    /**
     * Neither isNew nor otherUserId is sent, so every message view logs the same screen event.
     */
    override fun logInboxViewMessage(isNew: Boolean, otherUserId: String) {
        analyticsInterface?.trackScreenEvent(
            screenName = AnalyticsScreenLocation.INBOX.description,
            description = AnalyticsUserAction.INBOX.description
        )
    }
}
