/*
 * Sends every event and page view both through BaseEventLogger and to Firebase Analytics. The init
 * block attaches the session-logger and New Relic extensions and turns on Adobe logging. The
 * addStandardConsumerEventParameters override adds the current session's entry-point id to a copy
 * of the given parameters.
 */
package com.norrino.pros.logging

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.norrino.library.logging.BaseEventLogger
import com.norrino.library.logging.NewRelicLoggerExtension
import com.norrino.library.session.SessionManager
import com.norrino.pros.sessionlogger.manager.SessionLoggerManager
import com.norrino.pros.utilities.kotlinextensions.sanitizeIdentifier
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Class for tracking UI and other events with Adobe Analytics
 */
@Singleton
@Deprecated("to be removed within this sprint, after completion of adobe-to-segment migration")
class ProEventLogger @Inject constructor(
    sessionLoggerManager: SessionLoggerManager,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val sessionManager: Provider<SessionManager>
) : BaseEventLogger() {

    init {
        addExtension(sessionLoggerManager)
        addExtension(NewRelicLoggerExtension())
        adobeEnabled = true
    }

    /**
     * Firebase event logging
     */
    private fun logToFirebase(msg: String, value: Map<String, Any?>) {
        val name = msg.sanitizeIdentifier()

        val bundle = Bundle()
        for ((key, entryValue) in value) {
            // Every value is stored with toString(), so a null value becomes the text "null"
            // rather than being skipped.
            bundle.putString(key, entryValue.toString())
        }
        firebaseAnalytics.logEvent(name, bundle)
    }

    override fun addStandardConsumerEventParameters(parameters: Map<String, *>): Map<String, Any> {
        // The cast is unchecked; toMutableMap copies it, so the caller's map is left unchanged.
        @Suppress("UNCHECKED_CAST")
        val map = (parameters as Map<String, Any>).toMutableMap()
        // The session is looked up through the Provider on each call. The key is added only when
        // entryPointId is non-null, and it overwrites any entryPointId already in the parameters.
        sessionManager.get().getSession().entryPointId?.toString()?.let {
            map["entryPointId"] = it
        }
        return map
    }

    override fun event(msg: String, params: Map<String, Any?>) {
        // Base-class logging runs first, then the same name and params go to Firebase.
        super.event(msg, params)
        logToFirebase(msg, params)
    }

    override fun onPageView(pageName: String, params: Map<String, Any?>) {
        // Page views use the page name as the Firebase event name.
        super.onPageView(pageName, params)
        logToFirebase(pageName, params)
    }
}
