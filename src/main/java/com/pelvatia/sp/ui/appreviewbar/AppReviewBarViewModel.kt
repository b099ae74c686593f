/*
 * Pairs the bar's Android visibility constant with the step string to render.
 */
package com.pelvatia.sp.ui.appreviewbar

data class AppReviewBarViewModel(
        val visibility: Int,
        val currentStep: String
)
