/*
 * Screen view for account information that sends the location description as "name" together with
 * spId.
 */
package com.norrino.pros.analytics.account_information

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.LoggableAnalyticsScreenViewEvent

class AccountInformationScreen(
    val spId: Long
) : LoggableAnalyticsScreenViewEvent {
    override val screenName = AnalyticsScreenLocation.ACCOUNT_INFORMATION
    override val properties = mutableMapOf<String, Any>(
        "name" to screenName.description,
        "spId" to spId
    )
}
