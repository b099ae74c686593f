/*
 * Sends screen and tap analytics for the account-owner contact dialog, and every payload carries
 * user and SPID properties taken from the app state passed in. The dialog view calls onLoad once
 * each time it is attached, and separate helpers record the call and email taps.
 */
package com.pelvatia.sp.ui.dialog.csm

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object CSMDialogAnalytics : ScreenAnalytics<AppState> {
  private const val SCREEN_NAME = "Client Success Manager Modal"
  private const val PROP_SCREEN_NAME = "name"

  /**
   * Only current supplies properties and previous is never read, so passing the same snapshot
   * twice, as the view does, gives the same result.
   */
  override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) {
    analytics.sendScreen {
      name { SCREEN_NAME }
      properties {
        putValue(PROP_SCREEN_NAME, SCREEN_NAME)
        putUserAndSPIDProps(current)
      }
    }
  }

  fun onCallButtonTapped(analytics: ALAnalytics, state: AppState) {
    analytics.sendEvent {
      name { "Call AL Tapped" }
      properties {
        putUserAndSPIDProps(state)
        putValue("description", "Call AL Tapped")
        putValue("activityLocation", SCREEN_NAME)
      }
    }
  }

  /**
   * Unlike the call event, this one has a generic event name, so only its description value tells
   * it apart.
   */
  fun onEmailButtonTapped(analytics: ALAnalytics, state: AppState) {
    analytics.sendEvent {
      name { "Item Tapped" }
      properties {
        putUserAndSPIDProps(state)
        putValue("description", "Email CSM Modal")
        putValue("activityLocation", SCREEN_NAME)
      }
    }
  }
}
