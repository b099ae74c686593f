package com.pelvatia.mobile.api.gateway.review.vo

/** One graded part of a review (overall, quality, price ...). */
data class Rating(val ratingType: RatingType, val starRating: Double?) {
    data class RatingType(val ratingType: String)
}
