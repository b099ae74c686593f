/*
 * Reports analytics for the business highlights screen. It sends a screen view on load and tap
 * events for submitting and dismissing the form. All of these events share one screen name.
 */
package com.pelvatia.sp.feature.businesshighlights.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object BusinessHighlightsScreenAnalytics : ScreenAnalytics<AppState> {
    private const val SCREEN_NAME = "business highlights"

    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            // The user and SP ID properties are taken from currentState only.
            properties { putUserAndSPIDProps(currentState) }
        }
    }

    /**
     * The tap helper receives the state passed in at tap time, together with the label and the
     * screen name.
     */
    fun updateBusHighlightsBtnTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "submit business highlights form", SCREEN_NAME)
    }

    fun dismissBusHighlightBtnTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "dismiss business highlights form", SCREEN_NAME)
    }
}
