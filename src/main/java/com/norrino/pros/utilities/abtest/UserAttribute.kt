package com.norrino.pros.utilities.abtest

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.jvm.JvmField

/**
 * Each entry carries a fixed intValue, so reordering entries leaves those values unchanged.
 */
@Instrumented
enum class UserAttribute(@JvmField val intValue: Int) {
    ContactInfoConfirmed(0x6a),
    TwilioMessaging(0xc9),
    OnlineEnrollment(0x1ac),
    BlockCreditsForSP(0x14c),
    AFMCustomLeadHours(0x3e7),
    MigratedPro(0x17c)
}
