package com.norrino.pros.ratingsandreviews.requestreviewsummary

/**
 * Состояние экрана отзывов
 */
data class ReviewsUiState(
    val isRatingContainerVisible: Boolean = false,
    val isSeeReviewVisible: Boolean = false,
    val overallRatingAvg: Float = 0.0f,
    val displayedRating: Double = 0.0,
    val basedOnNReviewsText: String = "",
    val reviewCount: Int = 0
)
