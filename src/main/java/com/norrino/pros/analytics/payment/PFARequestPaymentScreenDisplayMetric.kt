/*
 * Builds a screen-view analytics event for the pay-for-all request-payments screen, tagging its
 * properties with the spId and a fixed paymentType label.
 */
package com.norrino.pros.analytics.payment

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.LoggableAnalyticsScreenViewEvent

class PFARequestPaymentScreenDisplayMetric(val spId: Long) :
    LoggableAnalyticsScreenViewEvent {
    override val screenName = AnalyticsScreenLocation.PFA_REQUEST_PAYMENTS
    override val properties =
        mutableMapOf<String, Any>(
            "name" to screenName.description,
            "spId" to spId,
            "paymentType" to "pay for all",
        )
}
