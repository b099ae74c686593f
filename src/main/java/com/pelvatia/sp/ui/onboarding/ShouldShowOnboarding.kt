package com.pelvatia.sp.ui.onboarding

import android.content.SharedPreferences

/**
 * Onboarding is shown until the user closes it once (OnBoardingViewEventHandler.onCloseTapped sets
 * the flag).
 */
fun SharedPreferences.shouldShowOnboarding(): Boolean = !getBoolean("hasSeenOnboarding", false)
