/*
 * Sends analytics for the lead sort-and-filter sheet. When the sheet is shown it sends a screen
 * event named SCREEN_NAME, with properties from putUserAndSPIDProps. Archiving toggles and form
 * submission are sent as item-tapped events under that same screen name.
 */
package com.pelvatia.sp.feature.leads.sortandfilter.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object LeadSortAndFilterOptionsAnalytics : ScreenAnalytics<AppState> {

  const val SCREEN_NAME = "sort and filter leads"

  fun onDialogShown(analytics: ALAnalytics, state: AppState) {
    analytics.sendScreen {
      name { SCREEN_NAME }
      properties {
        putValue("name", SCREEN_NAME)
        putUserAndSPIDProps(state)
      }
    }
  }

  fun onArchiveTurnedOn(analytics: ALAnalytics, state: AppState) {
    analytics.sendItemTappedEvent(state, "toggle on - archived leads", SCREEN_NAME)
  }

  /**
   * Left empty, so state loads send nothing; events go out only when a caller invokes one of the
   * methods above.
   */
  override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {

  }

  fun onApplyTapped(analytics: ALAnalytics, state: AppState) {
    analytics.sendItemTappedEvent(state, "submit sort and filter form", SCREEN_NAME)
  }


}
