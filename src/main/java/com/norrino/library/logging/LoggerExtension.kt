/*
 * A backend that receives named events, timed-event starts and page views, each with optional
 * parameters.
 */
package com.norrino.library.logging

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface LoggerExtension {
    fun event(event: String, parameters: Map<String, *>?)
    fun startTimedEvent(event: String)
    fun page(page: String, parameters: Map<String, *>?)
}
