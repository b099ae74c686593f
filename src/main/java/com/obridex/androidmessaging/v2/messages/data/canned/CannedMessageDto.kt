/*
 * Holds one canned reply: its text, an event name, and an optional drawable resource icon.
 */
package com.obridex.androidmessaging.v2.messages.data.canned

import androidx.annotation.DrawableRes
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CannedMessageDto(
    val message: String,
    val eventName: String,
    @DrawableRes val icon: Int? = null,
)
