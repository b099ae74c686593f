/*
 * User action on the account information screen, where the track name comes from action.event.
 */
package com.norrino.pros.analytics.account_information

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.LoggableAnalyticsUserActionEvent

class AccountInformationAction(
    val action: AnalyticsUserAction,
    val spId: Long
) : LoggableAnalyticsUserActionEvent {
    override val screenName = AnalyticsScreenLocation.ACCOUNT_INFORMATION
    override val description = action
    override val trackEvent = action.event
    /**
     * Unlike AccountScreenActionMetric, these properties hold only spId, with no description or
     * activityLocation.
     */
    override val properties = mutableMapOf<String, Any>(
        "spId" to spId
    )
}
