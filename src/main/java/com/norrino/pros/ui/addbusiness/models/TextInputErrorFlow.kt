/*
 * Text field error state; defaults mean no error, empty message.
 */
package com.norrino.pros.ui.addbusiness.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class TextInputErrorFlow(val error: Boolean = false, val errorMessage: String = "")
