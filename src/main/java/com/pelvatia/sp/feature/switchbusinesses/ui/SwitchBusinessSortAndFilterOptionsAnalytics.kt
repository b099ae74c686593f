/*
 * Sends analytics for the sort-and-filter sheet: a screen event when the sheet is shown and a tap
 * event when apply is pressed, both under SCREEN_NAME.
 */
package com.pelvatia.sp.feature.switchbusinesses.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object SwitchBusinessSortAndFilterOptionsAnalytics : ScreenAnalytics<AppState> {

    const val SCREEN_NAME = "sort and filter switch business"

    fun onDialogShown(analytics: ALAnalytics, state: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putValue("name", SCREEN_NAME)
                // Adds user and SPID properties taken from the current app state.
                putUserAndSPIDProps(state)
            }
        }
    }

    fun onApplyTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "submit sort and filter form", SCREEN_NAME)
    }

    /**
     * Left empty, so no load event is sent; onDialogShown is the screen event for this sheet.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
    }
}
