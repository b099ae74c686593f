/*
 * A fieldless analytics event for a dismissed push notification, passing only a name and version.
 */
package com.norrino.sharedcomponents.analytics.model.events

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEvents

@Instrumented
class PushNotificationDismiss : SnowplowEvents("push_notification_dismiss", "1-0-0")
