/*
 * Sends analytics for the lead notes sheet. When the sheet loads, it sends a screen event with the
 * user and SPID properties and the current lead id. When notes are saved, it sends an item-tapped
 * event. Both events use one shared screen name.
 */
package com.pelvatia.sp.feature.leaddetails.notes.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object LeadDetailsNotesEditDialogAnalytics : ScreenAnalytics<AppState> {
  private const val SCREEN_NAME = "lead notes"

  override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
    // Only currentState is read here; prevState is ignored, so the lead id is whatever the lead
    // details screen state holds at load time.
    val leadId = currentState.leadDetailsScreenState.leadId

    analytics.sendScreen {
      name { SCREEN_NAME }
      properties {
        putUserAndSPIDProps(currentState)
        putValue("leadId", leadId)
      }
    }
  }

  fun onSaveNotesTapped(
    analytics: ALAnalytics,
    state: AppState
  ) = analytics.sendItemTappedEvent(
      state,
      "lead notes saved",
      SCREEN_NAME
  )
}
