/*
 * Pairs a conversation id with the other participant's id; both are required non-null strings.
 */
package com.obridex.androidmessaging.v2.core.data.external

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class EnhancedInboxDetailsRequest(
    val conversationId: String,
    val otherParticipantId: String
)
