package com.pelvatia.sp.data.redux

import com.pelvatia.mobile.core.flow.Screen
import com.pelvatia.mobile.core.flow.UiKey
import com.pelvatia.mobile.core.navigation.Direction
import com.pelvatia.mobile.core.navigation.Navigation
import com.pelvatia.mobile.core.navigation.TopState
import com.pelvatia.sp.ui.home.HomeScreen
import com.pelvatia.sp.ui.onboarding.OnBoardingScreen
import com.pelvatia.sp.ui.registration.RegistrationLaunchScreen

/**
 * Unauthenticated users always start at registration, and onboarding shows only when authenticated
 * and requested. The first screen replaces the stack instead of being pushed.
 */
fun initialNavigationState(authenticated: Boolean = false, showOnboarding: Boolean = false): Navigation {
    val initialAppScreen: Screen = if (authenticated) {
        if (showOnboarding) OnBoardingScreen else HomeScreen
    } else {
        RegistrationLaunchScreen
    }
    return Navigation(TopState(initialAppScreen as UiKey, Direction.REPLACE))
}
