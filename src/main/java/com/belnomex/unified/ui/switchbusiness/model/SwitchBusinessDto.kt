/*
 * Plain data holder for one business entry.
 */
package com.belnomex.unified.ui.switchbusiness.model

/**
 * All fields have defaults; only shouldShouldFirstLetter can change after construction.
 */
data class SwitchBusinessDto(
    val businessName: String? = null,
    val businessAddress: String? = null,
    val spStarRating: Double = 0.0,
    val spId: Long? = null,
    val displayReviewCount: Long? = null,
    var shouldShouldFirstLetter: Boolean = false,
    val alId: Long? = null
)
