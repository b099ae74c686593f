package com.pelvatia.sp.ui.misc

/**
 * The award badge's image and the text beside it.
 */
data class SSABadgeViewModel(
    val badgeImageUrl: String?,
    val badgeDescription: CharSequence?
)
