/*
 * Reports analytics for the payment details screen under one fixed screen name. onLoad sends a
 * screen view with that name and the user and SP ID properties from the current state.
 * onItemTapped forwards a tapped item's description, tagged with the same name.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.paymentdetails

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object AngiPayPaymentDetailsScreenAnalytics: ScreenAnalytics<AppState> {

    private const val SCREEN_NAME = "payment details"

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
