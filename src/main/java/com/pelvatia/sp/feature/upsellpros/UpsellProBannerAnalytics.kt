/*
 * Sends analytics for the upgrade banner: a screen event when it is shown and an item-tapped event
 * when it is tapped. onLoad sends nothing, so display events go out only through explicit
 * upsellBannerDisplayed calls.
 */
package com.pelvatia.sp.feature.upsellpros

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object UpsellProBannerAnalytics : ScreenAnalytics<AppState> {

    private const val SCREEN_NAME = "ads upgrade banner"

    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {}

    fun upsellBannerDisplayed(
            analytics: ALAnalytics,
            appState: AppState,
            activityLocation: String
    ) {
        analytics.sendScreen {
            name { SCREEN_NAME }

            properties {
                // The screen name is sent both as the event name and as the "name" property.
                putValue("name", SCREEN_NAME)
                // Adds user and SPID properties read from the given state.
                putUserAndSPIDProps(appState)
            }
        }
    }

    fun itemTapped(
            analytics: ALAnalytics,
            state: AppState,
            description: String,
            activityLocation: String
    ) {
        analytics.sendItemTappedEvent(state, description)
    }
}
