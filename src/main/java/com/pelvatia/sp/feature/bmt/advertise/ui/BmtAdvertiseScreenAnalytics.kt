/*
 * Analytics hooks for the business management tools advertise screen. On load it sends a screen
 * event with user and SPID properties taken from the current state. The interested-button tap
 * sends an item-tapped event tagged with the same screen name, so both events share one screen
 * label.
 */
package com.pelvatia.sp.feature.bmt.advertise.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object BmtAdvertiseScreenAnalytics : ScreenAnalytics<AppState> {

    /**
     * Shared by the screen event and the tap event, so changing it renames the screen in both.
     */
    private const val SCREEN_NAME = "learn more about business management tools"

    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putUserAndSPIDProps(currentState)
            }
        }
    }

    /**
     * Sends no screen event; it only records the tap, using appState for the user properties.
     */
    fun onInterestedBtnTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(
            appState,
            "submit business management tools interest request",
            SCREEN_NAME
        )
    }
}
