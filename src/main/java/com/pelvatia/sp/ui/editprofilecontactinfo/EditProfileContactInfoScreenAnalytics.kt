/*
 * Reports analytics for the contact-info editing screen, which is named "business details": a
 * screen view on load, a separate camera screen view, and item-tapped events for the logo and save
 * taps. Every call takes the user and SP ID properties from the AppState it is given.
 */
package com.pelvatia.sp.ui.editprofilecontactinfo

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object EditProfileContactInfoScreenAnalytics : ScreenAnalytics<AppState> {
  /**
   * Serves as the screen name, the value of the name property, and the activity location for both
   * tap events.
   */
  private const val SCREEN_NAME = "business details"

  private const val PROP_SCREEN_NAME = "name"

  /**
   * Only the current state is read; previous is ignored.
   */
  override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) {
    analytics.sendScreen {
      name { SCREEN_NAME }
      properties {
        putUserAndSPIDProps(current)
        putValue(PROP_SCREEN_NAME, SCREEN_NAME)
      }
    }
  }

  fun onEditProfileImageClicked(analytics: ALAnalytics, state: AppState) {
    analytics.sendItemTappedEvent(
        appState = state,
        description = "view company logo upload screen",
        activityLocation = SCREEN_NAME)
  }

  fun onCameraShown(analytics: ALAnalytics, state: AppState) {
    analytics.sendScreen {
      // The camera view is sent under its own name and does not carry the name property.
      name { "SP : Camera in Use" }
      properties {
        putUserAndSPIDProps(state)
      }
    }
  }

  fun onSaveTapped(analytics: ALAnalytics, state: AppState) {
    analytics.sendItemTappedEvent(
        appState = state,
        description = "save profile",
        activityLocation = SCREEN_NAME)
  }
}
