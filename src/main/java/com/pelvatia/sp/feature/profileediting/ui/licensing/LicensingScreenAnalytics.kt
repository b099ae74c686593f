/*
 * Sends analytics events for the licensed, bonded and insured screen. onLoad records a screen view
 * with the user and SP ID properties from the current state. Save taps and form field errors go
 * through shared helpers, and both use the same screen name as the activity location.
 */
package com.pelvatia.sp.feature.profileediting.ui.licensing

import android.content.res.Resources
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendFieldErrors
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState
import com.google.gson.Gson

/**
 * Analytics events related to the licensed, bonded and insured screen.
 */
object LicensingScreenAnalytics: ScreenAnalytics<AppState> {

  /**
   * Used as the screen name and as the activity location for all three events, so every event from
   * this screen carries the same label.
   */
  private const val SCREEN_NAME = "licensed, bonded, and insured"

  override fun onLoad(
    analytics: ALAnalytics,
    prevState: AppState,
    currentState: AppState) {
    analytics.sendScreen {
      name { SCREEN_NAME }
      properties {
        putUserAndSPIDProps(currentState)
      }
    }
  }

  /**
   * Fires when user taps the save button
   */
  fun onSaveTapped(
    analytics: ALAnalytics,
    appState: AppState) {

    analytics.sendItemTappedEvent(
      appState = appState,
      description = "submit licensed, bonded, and insured form",
      activityLocation = SCREEN_NAME)
  }

  /**
   * Fires when there are field errors in the form.
   */
  fun onFieldErrors(
    analytics: ALAnalytics,
    appState: AppState,
    resources: Resources,
    gson: Gson,
    textFields: Map<String, EditTextState>) {

    // Passes the map of field states to the shared helper, together with resources and gson, so
    // the helper can build and send the error event.
    analytics.sendFieldErrors(
      appState = appState,
      activityLocation = SCREEN_NAME,
      resources = resources,
      gson = gson,
      textFields = textFields)
  }
}
