/*
 * Describes a review-statistics JSON payload for kotlinx.serialization, reading the "reviewTotals"
 * key into a nested object of counts.
 */
package com.norrino.pros.ratingsandreviews.v3.data.model

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Instrumented
data class ReviewStatsResponse(

    @SerialName("reviewTotals")
    val reviewStats: ReviewStats?
) {
    /**
     * Every count is nullable, so a JSON null decodes as null rather than failing, and callers
     * must tell null apart from zero.
     */
    @Serializable
    @Instrumented
    data class ReviewStats(
        val overall: Int?,
        val oneStar: Int?,
        val twoStar: Int?,
        val threeStar: Int?,
        val fourStar: Int?,
        val fiveStar: Int?,
        val wouldRecommendAgain: Int?,
        val wouldNotRecommendAgain: Int?,
        val wouldHireAgain: Int?,
        val wouldNotHireAgain: Int?
    )
}
