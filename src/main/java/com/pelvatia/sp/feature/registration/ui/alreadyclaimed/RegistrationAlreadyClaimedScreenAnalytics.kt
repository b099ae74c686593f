/*
 * Sends analytics for the screen shown when a business is already claimed: a screen view on load
 * and two tap events. Each payload uses the same screen name and adds user and SPID properties
 * taken from the current app state.
 */
package com.pelvatia.sp.feature.registration.ui.alreadyclaimed

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object RegistrationAlreadyClaimedScreenAnalytics : ScreenAnalytics<AppState> {

  private const val SCREEN_NAME = "business already claimed"

  /**
   * Only currentState feeds the properties; prevState is unused. The screen name goes out twice,
   * once as the screen name and once as a "name" property.
   */
  override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
    analytics.sendScreen {
      name { SCREEN_NAME }
      properties {
        putValue("name", SCREEN_NAME)
        putUserAndSPIDProps(this, currentState)
      }
    }
  }

  fun phoneNumberTapped(analytics: ALAnalytics, currentState: AppState) {
    analytics.sendEvent {
      name { "Call AL Tapped" }
      properties {
        putValue("activityLocation", SCREEN_NAME)
        putUserAndSPIDProps(this, currentState)
      }
    }
  }

  fun backButtonTapped(analytics: ALAnalytics, currentState: AppState) {
    analytics.sendEvent {
      name { "Item Tapped" }
      properties {
        putValue("activityLocation", SCREEN_NAME)
        putValue("description", "view possible business match screen")
        putUserAndSPIDProps(this, currentState)
      }
    }
  }
}
