/*
 * Carries the lead's stored rating, or null when it has none, to render.
 */
package com.pelvatia.sp.feature.leads.quality.ui

data class LeadsSetQualityViewModel (
    val feedbackValue: Long?,
)
