/*
 * Sends analytics for the health and safety measures profile screen: a screen event on load, and
 * an item-tapped event when changes are saved. The two name constants differ only in the spacing
 * around the hyphen, and each event uses a different one.
 */
package com.pelvatia.sp.ui.covidupdates

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object CovidScreenAnalytics: ScreenAnalytics<AppState> {
    private const val SCREEN_NAME = "health & safety measures -profile update"
    private const val SCREEN_NAME_WITH_SPACING = "health & safety measures - profile update"
    private const val SCREEN_DESC = "submit health & safety measures form"

    /**
     * The user and SP id properties come from prevState, not currentState.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putValue("name", SCREEN_NAME)
                putUserAndSPIDProps(prevState)
            }
        }
    }

    fun onSaveChangesTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, SCREEN_DESC, SCREEN_NAME_WITH_SPACING)
    }
}
