/*
 * Sends analytics for the lead-status step of sort-and-filter. When shown it sends a screen event
 * with SCREEN_NAME and putUserAndSPIDProps properties, and saving the selected filters sends an
 * item-tapped event.
 */
package com.pelvatia.sp.feature.leads.sortandfilter.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object LeadStatusFilterAnalytics : ScreenAnalytics<AppState> {

  const val SCREEN_NAME = "sort and filter leads - lead status"

  fun onDialogShown(analytics: ALAnalytics, state: AppState) {
    analytics.sendScreen {
      name { SCREEN_NAME }
      properties {
        putValue("name", SCREEN_NAME)
        putUserAndSPIDProps(state)
      }
    }
  }

  /**
   * Left empty, so state loads send nothing for this screen.
   */
  override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {

  }

  fun onSaveTapped(analytics: ALAnalytics, state: AppState) {
    analytics.sendItemTappedEvent(state, "submit selected filters - lead status", SCREEN_NAME)
  }
}
