/*
 * Describes one event as a name plus properties that may be null.
 */
package com.obridex.androidmessaging.v2.core.data.analytics

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface MessagingMetricEvent {

    val eventName: String

    val eventProperties: Map<String, Any>?
}
