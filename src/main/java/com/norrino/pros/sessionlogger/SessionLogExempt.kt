/*
 * Marker interface; ActivitySessionLogger skips session tracking for activities that implement it.
 */
package com.norrino.pros.sessionlogger

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface SessionLogExempt
