/*
 * Analytics for the unpaid request details screen. On load it sends a screen event with user and
 * SPID properties taken from the current state. Taps are sent through the shared item-tapped
 * event, with this screen's name attached.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.unpaidrequestdetails

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object AngiPayUnpaidRequestDetailsScreenAnalytics : ScreenAnalytics<AppState> {

    private const val SCREEN_NAME = "unpaid request details"

    /**
     * prevState is not used; only currentState supplies the user and SPID properties.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }

            properties {
                putValue("name", SCREEN_NAME)
                putUserAndSPIDProps(currentState)
            }
        }
    }

    fun onItemTapped(analytics: ALAnalytics, state: AppState, description: String) {
        analytics.sendItemTappedEvent(state, description, SCREEN_NAME)
    }
}
