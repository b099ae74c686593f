/*
 * Enumerates local push reminder kinds, each carrying a distinct fixed integer code, consecutive
 * from 21740 through 21745.
 */
package com.norrino.pros.notification.localpush

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class LocalPushRequestCode(val code: Int) {
    GuidedSuccessAppointmentReminder(21740),
    GuidedSuccessCallReminder(21741),
    PaymentTips(21742),
    InactivePaymentReminder(21743),
    PaymentOnboardingReminder(21744),
    RequestPaymentsReminder(21745)
}
