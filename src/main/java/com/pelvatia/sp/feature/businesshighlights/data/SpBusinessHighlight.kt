package com.pelvatia.sp.feature.businesshighlights.data

/**
 * A highlight the SP has enabled; name matches a BusinessHighlightTemplate's name.
 */
data class SpBusinessHighlight(val name: String)
