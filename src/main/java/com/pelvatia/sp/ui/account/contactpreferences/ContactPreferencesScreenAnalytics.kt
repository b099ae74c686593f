/*
 * Reports the contact preferences screen to analytics: a screen event when it loads, and an
 * item-tapped event when the SMS preference is toggled. Both events carry the same screen name.
 */
package com.pelvatia.sp.ui.account.contactpreferences

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object ContactPreferencesScreenAnalytics : ScreenAnalytics<AppState> {
  private const val SCREEN_NAME = "contact preferences"
  private const val DESCRIPTION_SMS_TAPPED = "Opt %s for message center SMS notifications"

  override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) {
    analytics.sendScreen {
      name { SCREEN_NAME }
      properties {
        putUserAndSPIDProps(current)
        putValue("name", SCREEN_NAME)
      }
    }
  }

  /**
   * When smsEnabled is true the description reads "Opt in for message center SMS notifications";
   * when false, "in" becomes "out".
   */
  fun onSMSTapped(analytics: ALAnalytics, appState: AppState, smsEnabled: Boolean) {
    analytics.sendItemTappedEvent(
      appState,
      DESCRIPTION_SMS_TAPPED.format(if (smsEnabled) "in" else "out"),
      SCREEN_NAME)
  }
}
