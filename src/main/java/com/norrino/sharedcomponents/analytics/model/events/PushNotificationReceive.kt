/*
 * A fieldless analytics event for a received push notification, passing only a name and version.
 */
package com.norrino.sharedcomponents.analytics.model.events

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEvents

@Instrumented
class PushNotificationReceive : SnowplowEvents("push_notification_receive", "1-0-0")
