/*
 * Reports analytics for the all-unpaid-requests screen. onLoad sends a screen event named by
 * SCREEN_NAME, with that name and the user and SPID properties read from the current state.
 * onItemTapped sends a tapped item's description under the same screen name.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.unpaidrequests

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object AngiPayUnpaidRequestsScreenAnalytics : ScreenAnalytics<AppState> {

    private const val SCREEN_NAME = "all unpaid requests"

    override fun onLoad(
        analytics: ALAnalytics,
        prevState: AppState,
        currentState: AppState
    ) {
        analytics.sendScreen({
            name { SCREEN_NAME }
            properties {
                putValue("name", SCREEN_NAME)

                putUserAndSPIDProps(currentState)
            }
        })
    }

    fun onItemTapped(analytics: ALAnalytics, state: AppState, description: String) {
        analytics.sendItemTappedEvent(state, description, SCREEN_NAME)
    }
}
