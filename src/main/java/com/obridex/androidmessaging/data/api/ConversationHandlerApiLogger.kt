package com.obridex.androidmessaging.data.api

import timber.log.Timber

/**
 * Provides logging for ConversationHandlerApi, mainly for reporting success/failure/error rates
 * and times for the various endpoints.
 */
interface ConversationHandlerApiLogger {

    /**
     * Shared static holder: instance falls back to defaultLogger until a custom logger is
     * assigned, and an assignment affects every later caller.
     */
    companion object Factory {
        // Default implementation
        private val defaultLogger = object : ConversationHandlerApiLogger {
            override fun recordRoundTrip(
                endpoint: String,
                roundTripTimeInMs: Long,
                extraParams: Map<String, Any>?
            ) {
                // Timber prints this only if a Tree is planted.
                Timber.tag("conversation-handler").d(
                    "endpoint=%s, roundTripTimeInMs=%d, extraParams=%s",
                    endpoint,
                    roundTripTimeInMs,
                    extraParams
                )
            }
        }

        private var _instance: ConversationHandlerApiLogger? = null
        var instance: ConversationHandlerApiLogger
            get() = _instance ?: defaultLogger
            set(value) {
                _instance = value
            }

    }

    /**
     * Records a performance round trip for the ConversationHandlerApi
     *
     * @param endpoint Endpoint this round trip was recorded for.
     * @param roundTripTimeInMs The elapsed time to perform this round trip.
     * @param extraParams (Optional) Provides a way to add other information that may be relevant.
     */
    fun recordRoundTrip(endpoint: String, roundTripTimeInMs: Long, extraParams: Map<String, Any>? = null)
}
