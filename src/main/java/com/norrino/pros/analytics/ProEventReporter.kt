/*
 * Routes AnalyticsReporter calls to two sinks. The first is the inherited BaseEventLogger event
 * and page-view methods, which have the session logger and a New Relic extension registered on
 * them. The second is Firebase Analytics, which gets every tracked name with all property values
 * turned into strings. Consumer event parameters get the current session's entry point id added.
 * Flush, identify and reset do nothing.
 */
package com.norrino.pros.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.norrino.library.logging.BaseEventLogger
import com.norrino.library.logging.NewRelicLoggerExtension
import com.norrino.library.session.SessionManager
import com.norrino.pros.sessionlogger.manager.SessionLoggerManager
import com.norrino.pros.utilities.kotlinextensions.sanitizeIdentifier
import com.norrino.sharedcomponents.analytics.AnalyticsReporter
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ProEventReporter @Inject constructor(
    sessionLoggerManager: SessionLoggerManager,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val sessionManager: Provider<SessionManager>
) : BaseEventLogger(), AnalyticsReporter {

    init {
        addExtension(sessionLoggerManager)
        addExtension(NewRelicLoggerExtension())
        adobeEnabled = false
    }

    // region AnalyticsReporter
    override fun trackItemTap(
        screenName: String,
        description: String,
        additionalProperties: MutableMap<String, Any?>
    ) {
        // For example, screen "home" and description "Settings" give the event name "home:
        // Settings". Both sinks receive this same name.
        super.event("$screenName: $description", additionalProperties)
        logToFirebase("$screenName: $description", additionalProperties)
    }

    override fun trackEvent(
        screenName: String?,
        eventName: String,
        additionalProperties: MutableMap<String, Any?>
    ) {
        var name = eventName
        // A null screenName leaves the name bare, such as "Login Success". Otherwise the name
        // becomes, for example, "log in: Login Success".
        if (screenName != null) name = "$screenName: $name"
        super.event(name, additionalProperties)
        logToFirebase(name, additionalProperties)
    }

    override fun trackScreen(
        screenName: String,
        additionalProperties: MutableMap<String, Any?>
    ) {
        // The base logger records this as a page view, while Firebase receives it as an ordinary
        // event named after the screen.
        super.onPageView(screenName, additionalProperties)
        logToFirebase(screenName, additionalProperties)
    }

    override fun flush() {
        //NoOp
    }

    override fun identify(spId: String) {
        //NoOp
    }

    override fun reset() {
        //NoOp
    }


    override fun addStandardConsumerEventParameters(
        parameters: Map<String, *>
    ): MutableMap<String, Any> {
        // Works on a copy, so the caller's map is never changed. Null values are kept as they are.
        @Suppress("UNCHECKED_CAST")
        val mutableMap = (parameters as Map<String, Any>).toMutableMap()
        // The Provider defers resolving SessionManager, and the session is read again on every
        // call.
        val entryPointId = sessionManager.get().getSession().entryPointId
        // When entryPointId is null, no entry point key is added.
        entryPointId?.let {
            mutableMap[AnalyticsConstants.SESSION_ENTRY_POINT_ID] = it.toString()
        }

        return mutableMap
    }

    // endregion

    fun logToFirebase(msg: String, additionalProperties: Map<String, Any?>) {
        val eventName = msg.sanitizeIdentifier()
        val params = Bundle()
        // Calling toString on Any? turns a null value into the text "null" rather than skipping
        // the entry.
        additionalProperties.forEach { entry -> params.putString(entry.key, entry.value.toString()) }
        firebaseAnalytics.logEvent(eventName, params)
    }
}
