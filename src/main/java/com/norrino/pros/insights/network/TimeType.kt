package com.norrino.pros.insights.network

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * String enum representing a [timeType] (i.e. hours/minutes)
 */
@Instrumented
enum class TimeType(val timeType: String) {
    /**
     * Use timeType for the lowercase wire text; name yields the uppercase constant.
     */
    HOURS("hours"),
    MINUTES("minutes")
}
