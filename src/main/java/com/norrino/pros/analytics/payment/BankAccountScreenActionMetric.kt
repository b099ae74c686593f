/*
 * Builds a loggable event for a user action on the bank account form. The event name and
 * description come from the passed action, and the form's location and spId are added as
 * properties.
 */
package com.norrino.pros.analytics.payment

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.LoggableAnalyticsUserActionEvent

class BankAccountScreenActionMetric(val action: AnalyticsUserAction,
                                    val spId: Long
): LoggableAnalyticsUserActionEvent {
    override val screenName: AnalyticsScreenLocation = AnalyticsScreenLocation.BANK_ACCOUNT_FORM
    override val description: AnalyticsUserAction = action
    override val trackEvent: String = action.event
    /**
     * All three entries are fixed when the object is created, so a later change to spId or action
     * is not reflected here.
     */
    override val properties: MutableMap<String, Any> = mutableMapOf(
            "description" to action.description,
            "activityLocation" to screenName.description,
            "spId" to spId
    )
}
