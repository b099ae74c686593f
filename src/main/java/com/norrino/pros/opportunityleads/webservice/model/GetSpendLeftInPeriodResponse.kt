/*
 * Carries a decoded reply on remaining spend, the period's dates as unparsed strings, and the days
 * left.
 */
package com.norrino.pros.opportunityleads.webservice.model

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

/**
 * Each field accepts null from the payload.
 */
@Serializable
@Keep
@Instrumented
data class GetSpendLeftInPeriodResponse(
    val spendLeftInPeriod: Double?,
    val periodStartDate: String?,
    val periodEndDate: String?,
    val daysLeftInPeriod: Int?
)
