/*
 * Holds the review bar's activity counters, when it last showed and its step; lastShown defaults
 * to 90 days ago.
 */
package com.pelvatia.sp.ui.appreviewbar

import org.threeten.bp.ZonedDateTime

data class AppReviewBarState(
        val leadDetailsActions: Int = 0,
        val messagesSentActions: Int = 0,
        val reviewResponses: Int = 0,
        val profileEdit: Int = 0,
        val lastShown: ZonedDateTime = ZonedDateTime.now().minusDays(90),
        val currentStep: String = "intro"
)
