package com.norrino.pros.sessionlogger.webservice

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Request body for the session event endpoint; mirrors its query parameters.
 */
@Keep
@Serializable
data class EventBody(
    val sessionId: String,
    val eventTypeIdDescription: String,
    val eventValue: String,
    val entryPointId: String? = null,
)
