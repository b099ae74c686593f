/*
 * One-off signals sent to the screen: enable or disable the primary button, or close it.
 */
package com.norrino.pros.survey.feedback

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal sealed class FeedbackEvent {
    data class PrimaryButtonState(val isEnabled: Boolean) : FeedbackEvent()
    data object Dismiss : FeedbackEvent()
}
