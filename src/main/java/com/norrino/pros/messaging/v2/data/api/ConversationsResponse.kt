/*
 * Holds a decoded conversation result with its participant links, platforms, participants and
 * status, each required when deserializing.
 */
package com.norrino.pros.messaging.v2.data.api

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Serializable
@Instrumented
data class ConversationsResponse(
    val conversationParticipants: List<ConversationParticipant>,
    val conversationPlatforms: List<ConversationPlatform>,
    val participants: List<Participant>,
    val status: String,
)
