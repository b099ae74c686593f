/*
 * Immutable value pairing a loading flag with an activation flag, with data-class equality and
 * copy.
 */
package com.norrino.pros.ratingsandreviews.comment

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AddEditReviewCommentUiState(
    val isLoading: Boolean,
    val isActivated: Boolean
)
