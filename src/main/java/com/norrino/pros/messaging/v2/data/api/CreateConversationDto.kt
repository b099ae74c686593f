/*
 * Request body for conversation creation, serialized as an object holding one participants array.
 */
package com.norrino.pros.messaging.v2.data.api

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Serializable
@Instrumented
data class CreateConversationDto(
	val participants: List<CreateConversationParticipant>
)
