/*
 * Reports the reset-password screen to analytics. It sends a screen view when the screen loads. It
 * also sends a "Password Change" event, tagged with the screen name as its activity location,
 * which the action creator sends after a successful reset.
 */
package com.pelvatia.sp.ui.resetpassword

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.data.redux.AppState

object ResetPasswordScreenAnalytics : ScreenAnalytics<AppState> {

    private const val PROP_ACTIVITY_LOCATION = "activityLocation"

    private const val SCREEN_NAME = "Reset Password"
    private const val EVENT_PASSWORD_CHANGE = "Password Change"

    /**
     * Both states are ignored, so every load sends the same screen name.
     */
    override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
        }
    }

    fun onPasswordChangedTapped(analytics: ALAnalytics) {
        analytics.sendEvent {
            name { EVENT_PASSWORD_CHANGE }
            properties {
                putValue(PROP_ACTIVITY_LOCATION, SCREEN_NAME)
            }
        }
    }
}
