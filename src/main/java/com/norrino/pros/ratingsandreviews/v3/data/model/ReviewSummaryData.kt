/*
 * Parcelable rating summary holding an average and a count, built from a ReviewSummary that may be
 * null.
 */
package com.norrino.pros.ratingsandreviews.v3.data.model

import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Instrumented
@Parcelize
data class ReviewSummaryData(
    val averageRating: Float = 0f,
    val reviewCount: Int = 0,
): Parcelable {
    companion object {
        /**
         * A null summary or null field falls back to zero, so fromSummary(null) yields
         * averageRating 0f and reviewCount 0.
         */
        fun fromSummary(summary: ReviewSummary?): ReviewSummaryData {
            val average = summary?.overallAverageRating?.toFloat() ?: 0f
            val count = summary?.numberOfOverallRatings ?: 0

            return ReviewSummaryData(
                averageRating = average,
                reviewCount = count,
            )
        }
    }
}
