/*
 * Lists the one-off outcomes of saving a comment. Success carries the updated review and the 501
 * or 502 code; the two objects request the failure or empty-comment dialogs.
 */
package com.norrino.pros.ratingsandreviews.comment

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.persistence.entity.Review

@Instrumented
sealed class ReviewCommentEvent {
    data class OnCommentSaveSucceeded(
        private val review: Review,
        private val code: Int
    ) : ReviewCommentEvent() {
        /**
         * The values stay private and read-only, yet still take part in equals and toString.
         */
        val savedReview get() = review
        val resultCode get() = code
    }

    data object ShowCommentSaveFailedDialogEvent : ReviewCommentEvent()
    data object ShowEmptyCommentDialogEvent : ReviewCommentEvent()
}
