/*
 * Screen-view analytics event for a shown push notification; its properties carry the
 * PUSH_NOTIFICATION screen's description under "name" plus the given spId.
 */
package com.norrino.pros.analytics.pushNotification

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.LoggableAnalyticsScreenViewEvent

class PushNotificationDisplayMetric(
    val spId: Long
) : LoggableAnalyticsScreenViewEvent {
    override val screenName: AnalyticsScreenLocation = AnalyticsScreenLocation.PUSH_NOTIFICATION
    override val properties = mutableMapOf<String, Any>(
        "name" to screenName.description,
        "spId" to spId
    )
}
