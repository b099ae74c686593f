/*
 * Immutable bundle of display values; each field defaults to an empty string, an empty list or
 * false, so UiState() alone is a valid blank state.
 */
package com.norrino.pros.leaddetails.views.opportunityleaddetailsview

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UiState(
    val leadTaskTitle: String  = "",
    val titleWithConsumerName: String = "",
    val consumerComments: String = "",
    val projectInterviewQuestions: List<InterviewQuestion> = emptyList(),
    val dateReceived: String = "",
    val leadNumber: String = "",
    val leadFee: String = "",
    val isConsumerCommentsVisible: Boolean = false
)
