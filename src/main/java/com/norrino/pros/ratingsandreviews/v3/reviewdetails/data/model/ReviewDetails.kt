/*
 * Holds one review as an immutable value: reviewer, category ratings, task, location, text, photo
 * URLs, creation date and an optional reply from the pro with its status.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewdetails.data.model

import android.os.Parcelable
import com.norrino.pros.ratingsandreviews.v3.data.model.RatingsByCategory
import com.norrino.pros.ratingsandreviews.v3.data.model.RetortStatus
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelize generates the Parcelable code, so each field's type must be one that Parcelize can
 * write.
 */
@Parcelize
data class ReviewDetails(
    val id: String,
    val reviewUrn: String?,
    val legacyReviewId: Long?,
    val reviewerName: String,
    val categoryRatings: RatingsByCategory,
    val taskName: String,
    val cityState: String,
    val reviewText: String,
    val photoUrls: List<String>,
    val wouldRecommend: Boolean?,
    val createdAtDate: Date,
    val replyFromPro: String?,
    val replyFromProStatus: RetortStatus?
) : Parcelable
