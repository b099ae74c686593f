/*
 * A fieldless analytics event for a sent message, passing only a name and version to
 * SnowplowEvents.
 */
package com.norrino.sharedcomponents.analytics.model.events

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEvents

@Instrumented
class MessageSend : SnowplowEvents("message_send", "1-0-0")
