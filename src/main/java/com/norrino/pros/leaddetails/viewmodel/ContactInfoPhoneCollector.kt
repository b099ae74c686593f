/*
 * Turns each call-tracking type into a phone number string. It pairs that number with the map
 * result fixed at construction and passes the pair to the wrapped collector.
 */
package com.norrino.pros.leaddetails.viewmodel

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.connectednumbers.repo.LeadCallTrackingType
import com.norrino.pros.utilities.Result
import kotlinx.coroutines.flow.FlowCollector

internal class ContactInfoPhoneCollector(
    private val collector: FlowCollector<Pair<String, Result<*, *>>>,
    private val model: LeadDetailsNewViewModel,
    private val leadData: LeadData,
    private val mapResult: Result<*, *>
) : FlowCollector<LeadCallTrackingType> {

    override suspend fun emit(value: LeadCallTrackingType) {
        val phoneNumber = if (value == LeadCallTrackingType.LEAD_CALL_TRACKING_V2_NO_PHONE_NUMBER) {
            // No number to show: only the event is tracked
            model.analyticsInterface.trackEvent(
                AnalyticsScreenLocation.LEAD_DETAILS.description,
                AnalyticsUserAction.LEADS_DETAILS_SHOW_PHONE_NUMBER.description
            )
            ""
        } else {
            // Otherwise the lead's first consumer phone number is used; an empty list or a null
            // number gives an empty string.
            model.leadDetailsManager.getConsumerPhoneNumbers(leadData.spLead)
                .firstOrNull()?.number ?: ""
        }
        // Every emitted number is paired with the same mapResult instance.
        collector.emit(phoneNumber to mapResult)
    }

}
