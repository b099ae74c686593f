/*
 * Reports analytics for the Angi Pay opt-out screen: one screen event when it loads and
 * item-tapped events, both under one shared screen name.
 */
package com.pelvatia.sp.feature.paymentedit.ui.angipayoptout

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object AngiPayOptOutScreenAnalytics :
        ScreenAnalytics<AppState> {
    private const val SCREEN_NAME = "opt out - angi pay"
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name {
                SCREEN_NAME
            }

            // The properties come from the current state only; the previous state is not read.
            properties { putUserAndSPIDProps(currentState) }
        }
    }

    /**
     * The description tells which control was tapped; the screen name is added here.
     */
    fun onItemTapped(analytics: ALAnalytics, state: AppState, description: String) {
        analytics.sendItemTappedEvent(state, description, SCREEN_NAME)
    }
}
