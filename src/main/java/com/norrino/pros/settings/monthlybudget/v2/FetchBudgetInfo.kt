/*
 * Pairs a nullable total spend target with a nullable spend-left response, and readers must handle
 * either being missing.
 */
package com.norrino.pros.settings.monthlybudget.v2

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.opportunityleads.webservice.model.GetSpendLeftInPeriodResponse

@Instrumented
data class FetchBudgetInfo(
    val totalSpendTarget: Long?,
    val spendLeftResponse: GetSpendLeftInPeriodResponse?
)
