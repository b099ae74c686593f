/*
 * Holds the screen's text and analytics source label; the defaults show the feedback title and
 * subtitle with an empty source.
 */
package com.norrino.pros.survey.feedback

import androidx.annotation.StringRes
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R

@Instrumented
internal data class FeedbackUiState(
    @StringRes val title: Int = R.string.feedback_title,
    @StringRes val subtitle: Int = R.string.feedback_sub_title,
    val source: String = ""
)
