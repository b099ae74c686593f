/*
 * Reports the recent payments screen to analytics. On load it sends a screen event named
 * SCREEN_NAME, with user and SP ID properties taken from the current state. Item taps are sent as
 * events tagged with the same name.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.payments

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object AngiPayPaymentsScreenAnalytics : ScreenAnalytics<AppState> {

  /**
   * Used as the screen event name, as its "name" property, and as the screen tag on tap events.
   */
  private const val SCREEN_NAME = "all recent payments"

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
