/*
 * Builds a screen-view analytics event for the payment-request confirmation screen, tagged with
 * the spId and a caller-given paymentType.
 */
package com.norrino.pros.analytics.payment

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.LoggableAnalyticsScreenViewEvent

class RequestPaymentConfirmScreenDisplayMetric(
    val spId: Long,
    val paymentType: String,
    val screen: String = AnalyticsScreenLocation.CONFIRM_PAYMENT_REQUEST.description,
) : LoggableAnalyticsScreenViewEvent {
    override val screenName = AnalyticsScreenLocation.CONFIRM_PAYMENT_REQUEST
    /**
     * name comes from the screen argument, so it differs from screenName's description whenever a
     * caller overrides the default.
     */
    override val properties =
        mutableMapOf<String, Any>(
            "name" to screen,
            "spId" to spId,
            "paymentType" to paymentType,
        )
}
