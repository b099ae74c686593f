package com.norrino.sharedcomponents.automatedmessages.api.v1

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

/**
 * Data class of [AutomatedMessageDto] containing multiple automated messages
 */
@Instrumented
@Serializable
data class AutomatedMessagesDto(
    val messages: List<AutomatedMessageDto>
)
