/*
 * Records a view of the bank account form. The name entry comes from the screen location, and spId
 * is attached as the only other property.
 */
package com.norrino.pros.analytics.payment

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.LoggableAnalyticsScreenViewEvent

class BankAccountScreenDisplayMetric(val spId: Long): LoggableAnalyticsScreenViewEvent {
    override val screenName: AnalyticsScreenLocation = AnalyticsScreenLocation.BANK_ACCOUNT_FORM
    override val properties: MutableMap<String, Any> = mutableMapOf(
            "name" to screenName.description,
            "spId" to spId
    )
}
