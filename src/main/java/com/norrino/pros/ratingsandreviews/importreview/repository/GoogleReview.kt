/*
 * Holds one Google review decoded by kotlinx.serialization, with the author nested as
 * GoogleReviewer; every field is nullable, so readers must handle null.
 */
package com.norrino.pros.ratingsandreviews.importreview.repository

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Instrumented
@Serializable
data class GoogleReview(
    val name: String?,
    val reviewId: String?,
    val reviewer: GoogleReviewer?,
    val starRating: String?,
    val comment: String?,
    val createTime: String?,
    val updateTime: String?,
    val ratingValue: Float?,
)
