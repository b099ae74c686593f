/*
 * Sends a screen event for the deletion confirmation screen, naming it and attaching the user and
 * SPID properties from the current state plus the name again as a property; prevState is not used.
 */
package com.pelvatia.sp.ui.deleteaccount.confirmation

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object DeleteAccountConfirmationAnalytics : ScreenAnalytics<AppState> {

  private const val SCREEN_NAME = "account deletion confirmation"

  override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
    analytics.sendScreen {
      name { SCREEN_NAME }
      properties {
        putUserAndSPIDProps(currentState)
        putValue("name", SCREEN_NAME)
      }
    }
  }
}
