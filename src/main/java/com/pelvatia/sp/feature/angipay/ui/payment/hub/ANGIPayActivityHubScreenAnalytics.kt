/*
 * Reports analytics for the ANGI Pay activity hub: a screen event on load carrying the screen name
 * and user and SP ID properties from the current state, and item-tap events tagged with the same
 * name.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object ANGIPayActivityHubScreenAnalytics : ScreenAnalytics<AppState> {

  /**
   * Used as the screen event name, its "name" property and the tap events' screen, so all of them
   * line up.
   */
  private const val SCREEN_NAME = "angi pay activity hub"

  override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
    analytics.sendScreen {
      name { SCREEN_NAME }
      properties {
        putValue("name", SCREEN_NAME)
        putUserAndSPIDProps(currentState)
      }
    }
  }

  fun itemTapped(analytics: ALAnalytics, state: AppState, description: String) {
    analytics.sendItemTappedEvent(state, description, SCREEN_NAME)
  }
}
