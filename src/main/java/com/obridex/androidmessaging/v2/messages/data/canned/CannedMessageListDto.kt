/*
 * Groups canned replies under a header text, with an event name and an optional tracking source.
 */
package com.obridex.androidmessaging.v2.messages.data.canned

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CannedMessageListDto(
    val headerText: String,
    val cannedMessages: List<CannedMessageDto>,
    val eventName: String,
    val trackingSource: String? = null,
)
