/*
 * Sends change-password analytics: onLoad reports a screen view and onPasswordChanged reports a
 * password-change event, each carrying user and SPID properties taken from the given app state.
 */
package com.pelvatia.sp.ui.changepassword

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object ChangePasswordScreenAnalytics : ScreenAnalytics<AppState> {

    override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }

            properties {
                // User properties come from the current state, not the previous one.
                putUserAndSPIDProps(current)
                putValue("name", SCREEN_NAME)
            }
        }
    }

    fun onPasswordChanged(analytics: ALAnalytics, appState: AppState) {
        analytics.sendEvent {
            name { EVENT_PASSWORD_CHANGE }

            properties {
                putUserAndSPIDProps(appState)
                // activityLocation reuses the screen name, linking the event to this screen.
                putValue("activityLocation", SCREEN_NAME)
            }
        }
    }

    private val SCREEN_NAME = "change password"
    private val EVENT_PASSWORD_CHANGE = "Password Change"
}
