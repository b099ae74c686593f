/*
 * Exception type whose message describes a failed New Relic logging call.
 */
package com.norrino.sharedcomponents.logging.newrelic

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented class LogToNewRelicFailed(override val message: String) : Exception()
