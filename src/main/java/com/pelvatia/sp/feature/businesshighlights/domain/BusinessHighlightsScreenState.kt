/*
 * Holds the immutable business highlights screen state, which the reducer replaces through copy.
 * It keeps two lists, each with its own loading and error flags.
 */
package com.pelvatia.sp.feature.businesshighlights.domain

import com.pelvatia.sp.feature.businesshighlights.data.BusinessHighlightTemplate
import com.pelvatia.sp.feature.businesshighlights.data.SpBusinessHighlight

/**
 * The defaults form the initial state, which entering the screen restores.
 */
data class BusinessHighlightsScreenState(
    val businessHighlights: List<BusinessHighlightTemplate> = emptyList(),
    val spBusinessHighlights: List<SpBusinessHighlight> = emptyList(),
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val spBusinessHighlightTemplatesLoading: Boolean = false,
    val spBusinessHighlightTemplatesError: Boolean = false
)
