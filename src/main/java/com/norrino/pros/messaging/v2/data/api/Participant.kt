/*
 * Holds one conversation participant as plain strings for kotlinx.serialization; no field has a
 * default, so decoding needs every key present.
 */
package com.norrino.pros.messaging.v2.data.api

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Serializable
@Instrumented
data class Participant(
    val displayName: String,
    val origin: String,
    val role: String,
    val status: String,
    val urn: String,
    val userId: String,
    val uuid: String
)
