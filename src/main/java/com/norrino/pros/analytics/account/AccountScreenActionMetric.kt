/*
 * User action on the account screen: the track name comes from action.event, and the properties
 * carry the action description, the screen location and spId.
 */
package com.norrino.pros.analytics.account

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.LoggableAnalyticsUserActionEvent

class AccountScreenActionMetric(
    val action: AnalyticsUserAction,
    val spId: Long
) : LoggableAnalyticsUserActionEvent {
    override val screenName = AnalyticsScreenLocation.ACCOUNT
    override val description = action
    override val trackEvent = action.event
    /**
     * For example, an action described as "x" on ACCOUNT yields description "x", activityLocation
     * set to the ACCOUNT description, and the spId.
     */
    override val properties = mutableMapOf<String, Any>(
        "description" to description.description,
        "activityLocation" to screenName.description,
        "spId" to spId
    )
}
