/*
 * Holds arbitrary named metadata values for a text message in a serializable map.
 */
package com.obridex.androidmessaging.v2.core.data.model

import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.Serializable

@Instrumented
open class TextMessageMetadata(val items: Map<String, Any>) : Serializable {
}
