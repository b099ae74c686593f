/*
 * Actions for the highlights screen: navigation to it, request and error markers for its loads and
 * its save, and success payloads carrying the fetched types and the SP's enabled highlights.
 */
package com.pelvatia.sp.feature.businesshighlights.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.businesshighlights.data.BusinessHighlightTemplate
import com.pelvatia.sp.feature.businesshighlights.data.SpBusinessHighlight
import com.pelvatia.sp.feature.businesshighlights.ui.BusinessHighlightsScreen

object ToBusinessHighlightsScreen : NavigateTo(BusinessHighlightsScreen)

object BusinessHighlightsRequest

object BusinessHighlightsError

/**
 * businessHighlights holds the fetched highlight types.
 */
data class BusinessHighlightsSuccess(val businessHighlights: List<BusinessHighlightTemplate>)

object SpBusinessHighlightsUpdateRequest

object SpBusinessHighlightsUpdateError

object BusinessHighlightsTemplatesRequest

object BusinessHighlightsTemplatesError

data class GetSpBusinessHighlightSuccess(val highlights: List<SpBusinessHighlight>)
