/*
 * Bundles a review summary, stored review entities and a recent-positive-reviews flag into one
 * Parcelable value.
 */
package com.norrino.pros.ratingsandreviews.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.persistence.entity.Review
import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewSummaryData
import kotlinx.parcelize.Parcelize

@Keep
@Instrumented
@Parcelize
data class ReviewsModel(
    val summary: ReviewSummaryData,
    val reviews: List<Review>,
    val hasRecentPositiveReviews: Boolean
) : Parcelable
