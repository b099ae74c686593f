/*
 * Reports a screen view each time the respond-to-review screen loads, sending the same constant as
 * the screen name and as its name property; both states are ignored.
 */
package com.pelvatia.sp.ui.respondtoreview

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.data.redux.AppState

/**
 * Screen analytics for the [RespondToReviewScreen].
 */
object RespondToReviewScreenAnalytics : ScreenAnalytics<AppState> {

  private const val SCREEN_NAME = "RespondToReview"
  private const val PROP_SCREEN_NAME = "name"

  override fun onLoad(
      analytics: ALAnalytics,
      previous: AppState,
      current: AppState
  ) {
    analytics.sendScreen {
      name { SCREEN_NAME }
      properties { putValue(PROP_SCREEN_NAME, SCREEN_NAME) }
    }
  }
}
