package com.norrino.pros.insights.feedback

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The [FeedbackEvent] can be a dismissal or a submission
 * from the response time feedback bottom sheet
 * */
@Instrumented
sealed class FeedbackEvent {
    /**
     * These objects carry no data, so collectors match them by type or identity.
     */
    object Submitted : FeedbackEvent()
    object Dismissed : FeedbackEvent()
}
