package com.norrino.library.clientidentification

import com.norrino.library.logging.EventLogger
import timber.log.Timber

/**
 * Provides utility to log the erroneous events while tracking the client.
 */
abstract class BaseClientIdentificationInterceptor(private val eventLogger: EventLogger) {

    /**
     * Logs the erroneous error types of HTTP 401
     */
    fun logReceived401(error: ErrorType) {
        // The attribute key keeps the trailing colon, so anything reading these events must match
        // "Reason:" exactly.
        val events: Map<String, String> = mapOf("Reason:" to error.name)
        eventLogger.event("401 received", events)
    }

    fun logUnableToGetClientToken() {
        // The request is still sent, just without client info.
        Timber.d("Unable to get the client token, going to try proceeding with the request anyways")
        eventLogger.event("Unable to get client info")
    }

}
