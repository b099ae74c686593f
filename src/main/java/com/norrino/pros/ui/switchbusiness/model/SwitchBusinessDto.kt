/*
 * Holds one business entry for the switch-business list.
 */
package com.norrino.pros.ui.switchbusiness.model

/**
 * Every field has a default, so partial data still builds an entry; only shouldShouldFirstLetter
 * can change afterwards.
 */
data class SwitchBusinessDto(
    val businessName: String? = null,
    val businessAddress: String? = null,
    val spStarRating: Double = 0.0,
    val spId: Long? = null,
    val displayReviewCount: Long? = null,
    var shouldShouldFirstLetter: Boolean = false,
    val delegationExpiresAt: String? = null,
    val alId: Long? = null,
    val showPackageType: Boolean = false,
    val packageTypeDisplayName: String? = null
)
