/*
 * An immutable snapshot of what the review details screen shows: display text, star ratings, and
 * Android View visibility constants. The defaults are empty strings, zero ratings, every
 * visibility set to View.GONE and a non-clickable response layout, so a default instance shows
 * nothing.
 */
package com.pelvatia.sp.ui.reviewdetails

import android.view.View

/**
 * Visibility fields hold View constants as Int values, and the ratings are Float values.
 */
data class ReviewDetailsViewModel(
    val reviewerName: String? = "",
    val reviewedDate: String? = "",
    val servicePerformed: String? = "",
    val completedDate: String? = "",
    val cost: String? = "",
    val hireAgain: String? = "",
    val description: String? = "",
    val spResponse: String? = "",
    val memberComment: String? = "",
    val overallStarRating: Float = 0f,
    val qualityStarRating: Float = 0f,
    val priceStarRating: Float = 0f,
    val punctualityStarRating: Float = 0f,
    val responsiveStarRating: Float = 0f,
    val professionalStarRating: Float = 0f,
    val memberCommentVisibility: Int = View.GONE,
    val respondButtonVisibility: Int = View.GONE,
    val errorVisibility: Int = View.GONE,
    val contentVisibility: Int = View.GONE,
    val progressVisibility: Int = View.GONE,
    val isResponseLayoutClickable: Boolean = false
)
