/*
 * Sends analytics for the lead-selection screen: a screen view when it loads and an item-tapped
 * event when a lead is chosen, both under the same screen name.
 */
package com.pelvatia.sp.ui.requestareview.leadselection

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

internal object LeadSelectionAnalytics : ScreenAnalytics<AppState> {
    private const val SCREEN_NAME = "Select Lead to Request Review From"

    /**
     * Only the current state supplies the user and SPID properties, and the previous state is not
     * read.
     */
    override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putValue("name", SCREEN_NAME)
                putUserAndSPIDProps(current)
            }
        }
    }

    fun leadTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, "Selected a lead", LeadSelectionAnalytics.SCREEN_NAME)
    }
}
