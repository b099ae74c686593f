/*
 * Pairs a billing summary with an empty-state flag, which defaults to false with a no-argument
 * summary.
 */
package com.norrino.pros.settings.statementsandbilling.v2

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BillingStatementWrapper(
    val isEmptyState: Boolean = false,
    val billingStatement: BillingSummaryResponseV2 = BillingSummaryResponseV2()
)
