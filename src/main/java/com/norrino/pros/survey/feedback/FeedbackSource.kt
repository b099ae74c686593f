/*
 * Maps a survey entry point to its analytics source label and to the title and subtitle string
 * resources shown on screen.
 */
package com.norrino.pros.survey.feedback

import androidx.annotation.StringRes
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R

@Instrumented
internal enum class FeedbackSource(val source: String) {
    MANAGE_LEAD_VOLUME_SOURCE("lead flow intercept survey");

    @get:StringRes
    val title: Int
        get() = when (this) {
            MANAGE_LEAD_VOLUME_SOURCE -> R.string.feedback_title
        }

    @get:StringRes
    val subtitle: Int
        get() = when (this) {
            MANAGE_LEAD_VOLUME_SOURCE -> R.string.feedback_sub_title
        }


    companion object {
        fun fromOrdinal(ordinal: Int): FeedbackSource {
            // An unknown ordinal, such as 5 when only one entry exists, falls back to
            // MANAGE_LEAD_VOLUME_SOURCE instead of throwing.
            return entries.find { it.ordinal == ordinal } ?: MANAGE_LEAD_VOLUME_SOURCE
        }
    }
}
