/*
 * Sends the screen-view and tap events for the service-area list screen, and both carry the same
 * screen name. onLoad reads only the current state when adding user properties.
 */
package com.pelvatia.sp.ui.serviceareamgmt.servicearealist

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object ServiceAreaMgmtListScreenAnalytics : ScreenAnalytics<AppState> {

    const val SCREEN_NAME = "service areas : list"

    override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putUserAndSPIDProps(this, current)
                putValue("name", SCREEN_NAME)
            }
        }
    }

    /**
     * Sent when a suggested city is tapped, adding the city string to the shared item-tapped
     * fields.
     */
    fun citySuggestionTapped(analytics: ALAnalytics, state: AppState, city: String) =
            analytics.sendItemTappedEvent(state, "view city ZIP list", SCREEN_NAME) {
                putValue("city", city)
            }
}
