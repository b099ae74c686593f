/*
 * Reports analytics for the open review requests screen. On load it sends a screen event named by
 * screenName, with user and SPID properties taken from the current state, and it sends an
 * item-tapped event when a request is opened.
 */
package com.pelvatia.sp.feature.openreviewrequest.ui.list

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object OpenReviewRequestListScreenAnalytics : ScreenAnalytics<AppState> {
    private const val screenName = "open review requests"

    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { screenName }
            properties {
                putValue("name", screenName)
                putUserAndSPIDProps(currentState)
            }
        }
    }

    /**
     * Reuses screenName as the source screen of the tap event.
     */
    fun onRequestedReviewTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "view review request details screen", screenName)
    }
}
