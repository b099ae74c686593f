package com.pelvatia.sp.ui.onboarding

/** The onboarding pager's current page. */
data class OnBoardingScreenState(val activeTab: Int = 0)
