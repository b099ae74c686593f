/*
 * Helpers that pull contact-type counts out of a list of metrics and build the customer-contact
 * view model for the performance tab. Each count is found by matching the entry's contactType
 * string against the private constants at the end.
 */
package com.pelvatia.sp.ui.account.dashboard

import com.pelvatia.mobile.api.gateway.officehome.vo.CategoryGroupMetrics
import com.pelvatia.mobile.api.gateway.officehome.vo.ContactTypeMetrics
import com.pelvatia.sp.R
import com.pelvatia.sp.ui.misc.contactmetrics.ContactMetricsViewModel
import com.pelvatia.sp.ui.misc.contactmetrics.toContactMetricsViewModel

fun CategoryGroupMetrics.isVisibleOnPerformanceTab(): Boolean {
    // A group is shown if its category group has advertising, or if it has at least one contact
    // metric; a null list counts as empty.
    return this.categoryGroup.hasAdvertisingIn || !this.contactTypeMetrics.isNullOrEmpty()
}

/**
 * The first entry whose type matches is used; a missing entry or a null count gives 0, and
 * getTotalCalls works the same way for "Calls".
 */
fun getEstimatedCalls(contacts: List<ContactTypeMetrics>): Int = contacts.firstOrNull() { it.contactType == ESTIMATED_CALLS }.let { it?.contactCount?.toInt() ?: 0 }
fun getTotalCalls(contacts: List<ContactTypeMetrics>): Int = contacts.firstOrNull() { it.contactType == CALLS }.let { it?.contactCount?.toInt() ?: 0 }

fun metricsViewModelBuilder(contacts: List<ContactTypeMetrics>, isContactsCard: Boolean, aggregatedContactCount: Int): ContactMetricsViewModel {
    var dealClaimCount = 0
    var rfqCount = 0
    var estimatedCalls = 0
    var totalCalls = 0

    // If a type appears more than once, the last entry wins (Calls 3 then Calls 5 gives 5);
    // unknown types are ignored.
    contacts.forEach {
        when (it.contactType) {
            ESTIMATED_CALLS -> estimatedCalls = it.contactCount?.toInt() ?: 0
            CALLS -> totalCalls = it.contactCount?.toInt() ?: 0
            REQUEST_A_QUOTE -> rfqCount = it.contactCount?.toInt() ?: 0
            DEAL_CLAIM -> dealClaimCount = it.contactCount?.toInt() ?: 0
        }
    }

    // isContactsCard is passed inverted as the third argument.
    return toContactMetricsViewModel(
        R.string.customer_contact, null,
        !isContactsCard,
        totalCalls,                       // total calls number
        estimatedCalls,                   // estimated number
        rfqCount,                         // rfq number
        dealClaimCount,                   // deal claimed count
        aggregatedContactCount            // aggregated contact count
    )
}

/**
 * The match is exact, so case or spacing must agree with the server's contactType text.
 */
private const val ESTIMATED_CALLS = "Estimated Calls"
private const val CALLS = "Calls"
private const val REQUEST_A_QUOTE = "RequestAQuote"
private const val DEAL_CLAIM = "DealClaimed"
