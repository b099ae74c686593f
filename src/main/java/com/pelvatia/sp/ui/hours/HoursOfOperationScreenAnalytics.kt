/*
 * Sends a screen view named "hours" when the screen loads. It adds the user and SPID properties
 * taken from the current state and repeats the name as a property. The previous state is not used.
 */
package com.pelvatia.sp.ui.hours

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object HoursOfOperationScreenAnalytics : ScreenAnalytics<AppState> {
    private const val SCREEN_NAME = "hours"

    override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putUserAndSPIDProps(current)
                putValue("name", SCREEN_NAME)
            }
        }
    }
}
