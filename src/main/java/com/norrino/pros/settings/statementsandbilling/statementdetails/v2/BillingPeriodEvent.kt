/*
 * Defines the single event type a billing period sheet sends back: returning a chosen period.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.v2

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed class BillingPeriodEvent {
    @Instrumented
    data class ReturnWithPeriod(val billingPeriodModel: BillingPeriodModel): BillingPeriodEvent()
}
