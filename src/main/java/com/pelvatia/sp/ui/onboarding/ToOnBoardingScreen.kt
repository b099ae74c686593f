package com.pelvatia.sp.ui.onboarding

import com.pelvatia.mobile.core.navigation.NavigateTo

/** Opens onboarding on page [activePage], the first one by default. */
class ToOnBoardingScreen(val activePage: Int = 0) : NavigateTo(OnBoardingScreen)
