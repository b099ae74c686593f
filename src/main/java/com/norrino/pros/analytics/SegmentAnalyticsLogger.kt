/*
 * Sends analytics to Segment: screen views go through screen(), while user actions, deep links and
 * custom tracks go through track(), and users go through identify(). Before each event is sent,
 * its property map is converted to Segment Properties and the current session id is added under
 * "sessionId". The client is the one passed in, or Analytics.with(context) when none is given. The
 * companion keeps one shared instance, which stays null until init runs.
 */
package com.norrino.pros.analytics

import android.content.Context
import com.segment.analytics.Analytics
import com.segment.analytics.Options
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import com.norrino.library.session.SessionManager
import com.norrino.pros.OpenForTesting

@OpenForTesting
class SegmentAnalyticsLogger(
    context: Context,
    analytics: Analytics? = null,
    private val sessionManager: SessionManager
) : AnalyticsLoggable {

    /**
     * A non-null constructor argument is used instead of Analytics.with(context).
     */
    val analytics = analytics ?: Analytics.with(context)

    override fun <ScreenViewEventType : LoggableAnalyticsScreenViewEvent> log(event: ScreenViewEventType) {
        // The category is null, and the name is the lowercased location description. Putting the
        // session id after conversion replaces any sessionId entry the event supplied.
        analytics.screen(
            null,
            event.screenName.description.lowercase(),
            event.properties.fromMapToProperties().apply { put(SESSION_KEY, sessionManager.getSessionId()) }
        )
    }

    override fun <ActionEventType : LoggableAnalyticsUserActionEvent> log(event: ActionEventType) {
        analytics.track(
            event.trackEvent,
            event.properties.fromMapToProperties().apply { put(SESSION_KEY, sessionManager.getSessionId()) }
        )
    }

    override fun <ActionEventType : DeepLinkEventLogger> logDeepLinkEvent(deepLinkEvent: ActionEventType) {
        analytics.track(
            deepLinkEvent.deepLinkEvent,
            deepLinkEvent.properties.fromMapToProperties().apply { put(SESSION_KEY, sessionManager.getSessionId()) }
        )
    }

    override fun <ActionEventType : CustomTrackLogger> logCustomTrack(event: ActionEventType) {
        analytics.track(
            event.eventName,
            event.properties.fromMapToProperties().apply { put(SESSION_KEY, sessionManager.getSessionId()) }
        )
    }

    /**
     * Identifies the user by spId as a string, with the session id as the only trait.
     */
    override fun logUser(spId: Int, sessionId: String) {
        val traits = Traits()
        traits.put(SESSION_KEY, sessionId)
        analytics.identify(spId.toString(), traits, Options())
    }

    /**
     * This overload is not part of AnalyticsLoggable. spId is both the user id and the
     * consumerEntityId trait; for example, 42 gives "42" for both.
     */
    fun logUser(spId: Long, email: String, name: String, lastName: String) {
        val traits = Traits()
        traits.putEmail(email)
        traits["consumerEntityId"] = spId.toString()
        traits.putFirstName(name)
        traits.putLastName(lastName)
        analytics.identify(spId.toString(), traits, Options())
    }

    /**
     * Delegates to the file-level fromMapToProperties that takes the map as an argument; on the
     * JVM it is named toProperties.
     */
    @JvmName("toProperties")
    private fun Map<String, Any>.fromMapToProperties(): Properties {
        return fromMapToProperties(this)
    }

    companion object {

        private const val SESSION_KEY = "sessionId"

        /**
         * Each call to init replaces the previous instance.
         */
        var instance: SegmentAnalyticsLogger? = null

        fun init(context: Context, analytics: Analytics? = null, sessionManager: SessionManager) {
            instance = SegmentAnalyticsLogger(context, analytics, sessionManager)
        }
    }
}
