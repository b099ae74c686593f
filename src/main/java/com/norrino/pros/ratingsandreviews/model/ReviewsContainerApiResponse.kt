/*
 * Describes the JSON body holding a review summary and its list of reviews, binding the keys
 * "reviewSummary" and "ratingReview" for both Gson and kotlinx.serialization.
 */
package com.norrino.pros.ratingsandreviews.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under kotlinx.serialization a missing "ratingReview" key yields an empty list, while summary has
 * no default and must be present.
 */
@Instrumented
@Keep
@Serializable
data class ReviewsContainerApiResponse(
    @SerializedName("reviewSummary")
    @SerialName("reviewSummary")
    val summary: ReviewSummaryApiResponse,
    @SerializedName("ratingReview")
    @SerialName("ratingReview")
    val reviews: List<ReviewApiResponse> = emptyList(),
)
