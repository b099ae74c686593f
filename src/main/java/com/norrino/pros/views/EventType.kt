/*
 * Lists three event kinds; their order fixes their ordinal values.
 */
package com.norrino.pros.views

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class EventType {
    BENCHMARK,
    USER_TIME,
    FINISH
}
