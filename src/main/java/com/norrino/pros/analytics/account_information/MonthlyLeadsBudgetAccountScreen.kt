/*
 * Screen view for the monthly leads budget part of account information; its properties give that
 * location's description as "name" and the spId.
 */
package com.norrino.pros.analytics.account_information

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.LoggableAnalyticsScreenViewEvent

class MonthlyLeadsBudgetAccountScreen(
    val spId: Long
) : LoggableAnalyticsScreenViewEvent {
    override val screenName = AnalyticsScreenLocation.MONTHLY_LEADS_BUDGET_ACCOUNT_INFORMATION
    override val properties = mutableMapOf<String, Any>(
        "name" to screenName.description,
        "spId" to spId
    )
}
