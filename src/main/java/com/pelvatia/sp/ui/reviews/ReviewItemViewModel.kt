package com.pelvatia.sp.ui.reviews

import com.pelvatia.mobile.api.gateway.review.vo.Review
import com.pelvatia.sp.ui.reviewdetails.getGradeRatingFromReview
import com.pelvatia.sp.util.formatExpandedUSLocalDate

/**
 * One review card: the overall stars, who reviewed and when, and the job's description.
 */
data class ReviewItemViewModel(
    val starRating: Float,
    val memberAndDateTime: String,
    val header: String
)

/**
 * A review without a member name shows only its date.
 */
fun toItemViewModel(review: Review) = ReviewItemViewModel(
    starRating = getGradeRatingFromReview(review, "overall"),
    memberAndDateTime = listOfNotNull(review.member?.name, review.reportDate.formatExpandedUSLocalDate())
        .joinToString(" \u2022 "),
    header = review.job.description.display
)
