/*
 * Builds a fresh state on ToOnBoardingScreen's page, copies state with the new page on tab change,
 * else copies unchanged.
 */
package com.pelvatia.sp.ui.onboarding

internal fun reduceOnBoardingScreenState(state: OnBoardingScreenState, action: Any) =
        when (action) {
            is ToOnBoardingScreen -> OnBoardingScreenState(activeTab = action.activePage)
            is OnBoardingScreenTabChanged -> state.copy(activeTab = action.activePage)
            else -> state.copy()
        }
