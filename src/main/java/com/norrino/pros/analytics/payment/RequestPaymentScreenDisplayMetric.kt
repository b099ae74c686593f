/*
 * Builds a screen-view analytics event for the request-payments screen whose properties hold the
 * screen description as name plus the spId, with no paymentType key.
 */
package com.norrino.pros.analytics.payment

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.LoggableAnalyticsScreenViewEvent

class RequestPaymentScreenDisplayMetric(val spId: Long) :
    LoggableAnalyticsScreenViewEvent {
    override val screenName = AnalyticsScreenLocation.REQUEST_PAYMENTS
    override val properties =
        mutableMapOf<String, Any>(
            "name" to screenName.description,
            "spId" to spId,
        )
}
