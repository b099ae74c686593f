/*
 * Sends a screen event named "manage associates" each time the screen loads, with user and SPID
 * properties taken from the current app state.
 */
package com.pelvatia.sp.feature.manageassociates.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object ManageAssociatesScreenAnalytics : ScreenAnalytics<AppState> {

  private const val SCREEN_NAME = "manage associates"

  override fun onLoad(
    analytics: ALAnalytics,
    prevState: AppState,
    currentState: AppState
  ) =
    analytics.sendScreen {
      name { SCREEN_NAME }
      properties {
        // Only currentState is read here; prevState plays no part in the event.
        putUserAndSPIDProps(currentState)
      }
    }
}
