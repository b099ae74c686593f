/*
 * Reports analytics for the upgrade-account screen: one screen event when it loads, and item-tap
 * events for its buttons.
 */
package com.pelvatia.sp.feature.upgrade_account

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object UpgradeAccountScreenAnalytics : ScreenAnalytics<AppState> {

  private const val screenName = "sign up upgrade screen"

  /**
   * Sends the event named by screenName, repeats that name as a "name" property, and adds user and
   * SPID properties read from currentState.
   */
  override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
    analytics.sendScreen {
      name { screenName }
      properties {
        putValue("name", screenName)
        putUserAndSPIDProps(this, currentState)
      }
    }
  }

  fun onItemTapped(analytics: ALAnalytics, appState: AppState, description: String) =
    analytics.sendItemTappedEvent(appState, description)
}
