/*
 * Lists billing-and-payment item kinds, each carrying an integer value, 0 to 6, matching
 * declaration order.
 */
package com.norrino.pros.settings.statementsandbilling.billingsummary.v2

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class BillingAndPaymentItemType(val value: Int) {
    CARD(0),
    STANDARD(1),
    FAQ(2),
    WHITE_DIVIDER(3),
    GRAY_DIVIDER(4),
    ERROR(5),
    TIME_ZONE_LABEL(6)
}
