package com.norrino.pros.messaging.v2.data.api

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

/**
 * Participant used when creating a new conversation.
 */
@Serializable
@Instrumented
data class CreateConversationParticipant(
    val participantUrn: String,
)
