/*
 * Opens onboarding by launching an async action on the injected scope.
 */
package com.pelvatia.sp.ui.onboarding

import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.coroutineAsyncAction
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

@ApplicationScope
class OnBoardingScreenActionCreator @Inject constructor(private val coroutineScope: CoroutineScope) {

    /**
     * Dispatches ToOnBoardingScreen with its default page.
     */
    fun toOnBoardingScreen() = coroutineScope.coroutineAsyncAction {
        // The page comes from ToOnBoardingScreen's default, which the reducer copies into
        // activeTab.
        dispatch(ToOnBoardingScreen())
    }
}
