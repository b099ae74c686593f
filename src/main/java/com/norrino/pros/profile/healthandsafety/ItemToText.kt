/*
 * Pairs text with an integer order; equality compares both fields.
 */
package com.norrino.pros.profile.healthandsafety

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ItemToText(val order : Int, val text: String)
