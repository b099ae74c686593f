package com.norrino.pros.views

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * These three values are visible only inside this module.
 */
@Instrumented
internal enum class EventType {
    BENCHMARK,
    USER_TIME,
    FINISH
}
