/*
 * Immutable screen state of two text fields, changed by copy() rather than mutation.
 */
package com.norrino.pros.instantconnect

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UiState(val spTaskName: String = "", val cityStateZip: String = "")
