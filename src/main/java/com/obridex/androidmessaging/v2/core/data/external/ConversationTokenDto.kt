/*
 * Wraps one conversation token string; as a data class it compares by value and supports copy.
 */
package com.obridex.androidmessaging.v2.core.data.external

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ConversationTokenDto(
    val token: String,
)
