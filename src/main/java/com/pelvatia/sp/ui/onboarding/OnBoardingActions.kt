package com.pelvatia.sp.ui.onboarding

/** The user moved to onboarding page [activePage]. */
data class OnBoardingScreenTabChanged(val activePage: Int)
