/*
 * Holds an optional styled tip, null by default, plus task and location strings that default to
 * empty.
 */
package com.norrino.pros.opportunityleads.lead_expired

import android.text.SpannableStringBuilder

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UiState(
    val oppLeadPendingProTip: SpannableStringBuilder? = null,
    val taskDescription: String = "",
    val location: String = ""
)
