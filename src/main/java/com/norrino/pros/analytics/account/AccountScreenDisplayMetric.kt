/*
 * Screen view for the account screen, whose properties record the screen description as "name" and
 * the given spId.
 */
package com.norrino.pros.analytics.account

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.LoggableAnalyticsScreenViewEvent

class AccountScreenDisplayMetric(
    val spId: Long
) : LoggableAnalyticsScreenViewEvent {

    override val screenName = AnalyticsScreenLocation.ACCOUNT
    override val properties = mutableMapOf<String, Any>(
        "name" to screenName.description,
        "spId" to spId
    )
}
