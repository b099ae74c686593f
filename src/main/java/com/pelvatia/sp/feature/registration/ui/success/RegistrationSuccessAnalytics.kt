/*
 * Screen analytics for the registration confirmation, sent with the current state's user and SPID
 * properties.
 */
package com.pelvatia.sp.feature.registration.ui.success

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

/**
 * Registration Confirmation Funnel Analytics
 */
object RegistrationSuccessAnalytics: ScreenAnalytics<AppState> {
    const val SCREEN_NAME = "sign up free ads profile complete confirmation"

    /**
     * No event is sent on load, so the screen is reported only when successDialogShown is called.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {}

    fun successDialogShown(analytics: ALAnalytics, currentState: AppState) {
        analytics.sendScreen {
                name { SCREEN_NAME }
                properties {
                    putValue("name", SCREEN_NAME)
                    putUserAndSPIDProps(currentState)
                }
        }
    }
}
