/*
 * Holds one budget summary decoded from the webservice response. Its matching Gson and Moshi
 * annotations let either library map the same JSON keys onto these properties. The month and week
 * groups each split counts and spend into in-cap and out-of-cap parts, with a separate total.
 */
package com.norrino.pros.spendcontrol.webservice

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import org.joda.time.DateTime
import java.math.BigDecimal

/**
 * Property names differ from the JSON keys: out-of-cap counts and spend are stored as
 * opportunities, in-cap ones as leads, and the begin dates come from the inclusive-start keys.
 * Every field is declared non-null.
 */
data class SpendData(
        @SerializedName("monthBeginInclusive") @Json(name = "monthBeginInclusive") val monthBegin: DateTime,
        @SerializedName("weekBeginInclusive") @Json(name = "weekBeginInclusive") val weekBegin: DateTime,
        @SerializedName("monthlyInCapLeads") @Json(name = "monthlyInCapLeads") val monthLeads: Long,
        @SerializedName("monthlyOutOfCapLeads") @Json(name = "monthlyOutOfCapLeads") val monthOpportunities: Long,
        @SerializedName("monthlyInCapLeadsSpend") @Json(name = "monthlyInCapLeadsSpend") val monthLeadsCost: BigDecimal,
        @SerializedName("monthlyOutOfCapLeadsSpend") @Json(name = "monthlyOutOfCapLeadsSpend") val monthOpportunitiesCost: BigDecimal,
        @SerializedName("weeklyInCapLeads") @Json(name = "weeklyInCapLeads") val weekLeads: Long,
        @SerializedName("weeklyOutOfCapLeads") @Json(name = "weeklyOutOfCapLeads") val weekOpportunities: Long,
        @SerializedName("weeklyInCapLeadsSpend") @Json(name = "weeklyInCapLeadsSpend") val weekLeadsCost: BigDecimal,
        @SerializedName("weeklyOutOfCapLeadsSpend") @Json(name = "weeklyOutOfCapLeadsSpend") val weekOpportunitiesCost: BigDecimal,
        @SerializedName("totalMonthlySpend") @Json(name = "totalMonthlySpend") val monthTotalCost: BigDecimal,
        @SerializedName("totalWeeklySpend") @Json(name = "totalWeeklySpend") val weekTotalCost: BigDecimal
)
