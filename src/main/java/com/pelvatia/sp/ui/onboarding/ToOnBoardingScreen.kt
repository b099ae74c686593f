package com.pelvatia.sp.ui.onboarding

import com.pelvatia.mobile.core.navigation.NavigateTo

class ToOnBoardingScreen : NavigateTo(OnBoardingScreen)
