/*
 * Builds a user-action analytics event for the request-payments screen, with its track event and
 * description both taken from the given action.
 */
package com.norrino.pros.analytics.payment

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.LoggableAnalyticsUserActionEvent

class RequestPaymentActionMetric(
    val action: AnalyticsUserAction,
    val spId: Long,
    val screen: String = AnalyticsScreenLocation.REQUEST_PAYMENTS.description,
) : LoggableAnalyticsUserActionEvent {
    override val screenName = AnalyticsScreenLocation.REQUEST_PAYMENTS
    override val description = action
    override val trackEvent = action.event

    /**
     * Filled once at construction; activityLocation defaults to the request-payments description
     * unless the caller passes another screen string.
     */
    override val properties =
        mutableMapOf<String, Any>(
            "description" to description.description,
            "activityLocation" to screen,
            "spId" to spId,
        )
}
