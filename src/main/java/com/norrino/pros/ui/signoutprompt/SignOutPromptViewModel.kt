/*
 * Sends analytics for the sign-out prompt screen: one screen view, plus events for the sign-in and
 * call-support taps.
 */
package com.norrino.pros.ui.signoutprompt

import androidx.lifecycle.ViewModel
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SignOutPromptViewModel @Inject constructor(
    private val analyticsInterface: AnalyticsInterface
) : ViewModel() {

    fun trackScreenView() {
        analyticsInterface.trackScreen(SCREEN_NAME)
    }

    fun trackSignInClicked() {
        analyticsInterface.trackEvent(SCREEN_NAME, SIGN_IN)
    }

    fun trackCallSupport() {
        analyticsInterface.trackEvent(SCREEN_NAME, CALL_SUPPORT)
    }

    companion object {
        /**
         * Passed as the first argument of every analytics call here, so the screen view and both
         * events share one label.
         */
        const val SCREEN_NAME = "user migration phase1 interrupt"
        const val SIGN_IN = "sign in"
        const val CALL_SUPPORT = "call support"
    }
}
