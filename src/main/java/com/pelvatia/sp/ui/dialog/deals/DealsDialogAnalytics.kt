/*
 * Sends analytics events for the deals dialog: one when it loads and one when a call control is
 * tapped. Both events carry the properties added by putUserAndSPIDProps from the app state, and
 * the tap event also records SCREEN_NAME as its activity location.
 */
package com.pelvatia.sp.ui.dialog.deals

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object DealsDialogAnalytics: ScreenAnalytics<AppState> {
    const val SCREEN_NAME = "EO Learn More Modal"

    /**
     * Only currentState is read, and prevState is ignored.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendEvent {
            name { SCREEN_NAME }
            properties {
                putUserAndSPIDProps(this, currentState)
            }
        }
    }

    fun onCallButtonTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendEvent {
            name { "Call AL Tapped" }
            properties {
                putUserAndSPIDProps(this, appState)
                putValue("activityLocation", SCREEN_NAME)
            }
        }
    }
}
