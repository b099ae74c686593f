package com.pelvatia.sp.ui.onboarding

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState

/**
 * Holds the thunks for entering the onboarding screen.
 */
internal object OnBoardingScreenActionCreator {

    /**
     * Returns a suspend thunk that dispatches ToOnBoardingScreen with its default page.
     */
    fun toOnBoardingScreen(): suspend (AsyncAction<AppState>) -> Unit = { action ->
        action.dispatch(ToOnBoardingScreen())
    }
}
