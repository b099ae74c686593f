/*
 * Builds a user-action analytics event for the payment-request confirmation screen; the track
 * event comes from the action, while the reported description is a caller-supplied string.
 */
package com.norrino.pros.analytics.payment

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.LoggableAnalyticsUserActionEvent

class RequestPaymentConfirmScreenActionMetric(
    val action: AnalyticsUserAction,
    val spId: Long,
    private val descriptionStr: String,
    private val activityLocation: String = AnalyticsScreenLocation.CONFIRM_PAYMENT_REQUEST.description,
) : LoggableAnalyticsUserActionEvent {
    override val screenName = AnalyticsScreenLocation.CONFIRM_PAYMENT_REQUEST
    override val description = action
    override val trackEvent = action.event

    /**
     * The description key holds descriptionStr, not the action's own description, and
     * activityLocation defaults to the confirmation screen's description.
     */
    override val properties =
        mutableMapOf<String, Any>(
            "description" to descriptionStr,
            "activityLocation" to activityLocation,
            "spId" to spId,
        )
}
