package com.pelvatia.sp.ui.onboarding

/**
 * The page to show and whether the close button shows (a View visibility).
 */
data class OnBoardingViewModel(val activeTab: Int, val closeVisibility: Int)
