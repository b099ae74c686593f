/*
 * Immutable display model for one business row, holding the text, star drawable, rating, header
 * flag and id that the adapter's view holder reads.
 */
package com.pelvatia.sp.feature.switchbusinesses.ui.adapter

import android.graphics.drawable.Drawable

data class SpBusinessInfoViewModel(
    val shouldShowSpCompanyNameByFirstLetter: Boolean,
    val spCompanyName: String,
    val spCompanyCityStateAddress: String,
    val spStarImageView: Drawable?,
    val spStarRating: Double,
    val spOverallReviewCount: String?,
    val spIdAsString: String,
    val spReviewsVisibility: Int?
)
