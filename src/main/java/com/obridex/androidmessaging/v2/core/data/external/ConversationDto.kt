/*
 * Holds one conversation's identifiers, its raw attributes string and its message and participant
 * counts.
 */
package com.obridex.androidmessaging.v2.core.data.external

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ConversationDto(
    val sid: String,
    val attributes: String,
    val friendlyName: String,
    val uniqueName: String,
    val messagesCount: Long,
    val participantsCount: Int
)
