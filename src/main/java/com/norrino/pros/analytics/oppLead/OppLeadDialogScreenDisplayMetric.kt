/*
 * Records a view of the opportunity lead accept dialog together with a snapshot of lead and
 * spending figures: fees, spend left, out-of-cap spend, the period's start and end dates, and days
 * left.
 */
package com.norrino.pros.analytics.oppLead

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.LoggableAnalyticsScreenViewEvent
import org.joda.time.DateTime

/**
 * These are plain constructor parameters, not properties, so after construction they can be read
 * only through the properties map.
 */
class OppLeadDialogScreenDisplayMetric(
    spId: Long,
    potentialLeadId: Int,
    oppLeadStatus: String,
    outOfCapSpendInPeriod: Double,
    leadFee: Double,
    leadFeeEstimate: Double,
    spendLeftInPeriod: Double,
    olConsumerAccepted: Boolean,
    periodStartDate: DateTime,
    periodEndDate: DateTime,
    daysLeftInPeriod: Int
) : LoggableAnalyticsScreenViewEvent {
    override val screenName: AnalyticsScreenLocation = AnalyticsScreenLocation.OPPORTUNITY_LEAD_ACCEPT_DIALOG
    /**
     * Each argument is copied into the map at construction under its own key, except that
     * oppLeadStatus is stored as optInStatus. The two DateTime values go in as Joda objects, not
     * formatted strings, so whoever consumes the map decides how to render them.
     */
    override val properties: MutableMap<String, Any> = mutableMapOf(
            "name" to screenName.description,
            "spId" to spId,
            "potLeadId" to potentialLeadId,
            "optInStatus" to oppLeadStatus,
            "outOfCapSpendInPeriod" to outOfCapSpendInPeriod,
            "leadFee" to leadFee,
            "leadFeeEstimate" to leadFeeEstimate,
            "spendLeftInPeriod" to spendLeftInPeriod,
            "olConsumerAccepted" to olConsumerAccepted,
            "periodStartDate" to periodStartDate,
            "periodEndDate" to periodEndDate,
            "daysLeftInPeriod" to daysLeftInPeriod
    )
}
