/*
 * Holds the reviewer nested in each GoogleReview, decoded by kotlinx.serialization; all three
 * fields are nullable.
 */
package com.norrino.pros.ratingsandreviews.importreview.repository

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Instrumented
@Serializable
data class GoogleReviewer(
    val profilePhotoUrl: String?,
    val displayName: String?,
    val isAnonymous: Boolean?,
)
