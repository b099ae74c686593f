package com.pelvatia.sp.feature.businesshighlights.data

/**
 * One highlight type an SP can enable, as the profile gateway describes it.
 */
data class BusinessHighlightTemplate(
    val businessHighlightTypeId: Long,
    val name: String,
    val description: String,
    val iconUrl: String
)
