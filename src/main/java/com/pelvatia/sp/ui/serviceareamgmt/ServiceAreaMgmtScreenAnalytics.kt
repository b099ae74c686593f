/*
 * Sends analytics for the service area management screen. On load, it picks the map or list tab's
 * analytics from the current tab's layout and hands the call to that object. It also sends events
 * for tab taps, the advertising error and unsaved-changes modals, and save results. The object
 * keeps no state of its own. Every method except onLoad adds user and SP ID properties from the
 * AppState it is given.
 */
package com.pelvatia.sp.ui.serviceareamgmt

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.R
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.misc.tabbedpages.Page
import com.pelvatia.sp.ui.serviceareamgmt.servicearealist.ServiceAreaMgmtListScreenAnalytics
import com.pelvatia.sp.ui.serviceareamgmt.serviceareamap.ServiceAreaMgmtMapScreenAnalytics

object ServiceAreaMgmtScreenAnalytics : ScreenAnalytics<AppState> {

  override fun onLoad(
    analytics: ALAnalytics,
    previous: AppState,
    current: AppState,
  ) {
    val currentPageIndex = current.serviceAreaMgmtState.tabbedPagesState.currentPage
    // currentPage must be a valid index into pages. An out-of-range value throws here before any
    // analytics is sent.
    val currentPage: Page = current.serviceAreaMgmtState.tabbedPagesState.pages[currentPageIndex]
    // There is no else branch, so a tab whose layout is neither the map nor the list sends nothing
    // on load.
    when (currentPage.layoutId) {
      R.layout.screen_service_area_mgmt_map -> {
        ServiceAreaMgmtMapScreenAnalytics.onLoad(
          analytics,
          previous,
          current
        )
      }
      R.layout.screen_service_area_mgmt_list -> {
        ServiceAreaMgmtListScreenAnalytics.onLoad(
          analytics,
          previous,
          current
        )
      }
    }
  }

  /**
   * Screen name: n/a
   */
  fun tabBarItemTapped(analytics: ALAnalytics, state: AppState, listTapped: Boolean) {
    // The location string names the tab the user was on when tapping. So a list tap is logged from
    // the map, and a map tap from the list.
    when {
      listTapped -> {
        analytics.sendItemTappedEvent(
          state,
          "view service area list",
          "service areas : map",
        )
      }
      else -> {
        analytics.sendItemTappedEvent(
          state,
          "view service area map",
          "service areas : list",
        )
      }
    }
  }

  /**
   * Screen name: Service Area Advertising Error Modal
   */
  fun serviceAreaAdvertisingSelected(analytics: ALAnalytics, state: AppState, screenName: String) {
    // This is logged as a screen view, not an event. screenName becomes activityLocation, which
    // records where the modal was opened from.
    analytics.sendScreen {
      name { "Service Area Advertising Error Modal" }
      properties {
        putUserAndSPIDProps(state)
        putValue("activityLocation", screenName)
      }
    }
  }

  /**
   * Screen name: n/a
   * Event name: Service Area Saved
   */
  fun serviceAreaSaved(analytics: ALAnalytics, state: AppState, isSuccessful: Boolean, screenName: String) {
    // A single event name covers both outcomes. Only the isSuccessful flag tells a failed save
    // from a successful one.
    analytics.sendEvent {
      name { "Service Area Saved" }
      properties {
        putUserAndSPIDProps(state)
        putValue("activityLocation", screenName)
        putValue("isSuccessful", isSuccessful)
      }
    }
  }

  /**
   * Screen name: Service Area Changes Exist Without Saving Modal
   */
  fun unsavedChangesModal(analytics: ALAnalytics, state: AppState) {
    analytics.sendScreen {
      name { "Service Area Changes Exist Without Saving Modal" }
      properties {
        putUserAndSPIDProps(state)
      }
    }
  }

  /**
   * Screen name: n/a
   * Event name: Modal Response
   */
  fun unsavedChangesModalResponse(analytics: ALAnalytics, state: AppState, response: String) {
    // activityLocation is fixed to the same name that unsavedChangesModal sends, so each response
    // can be matched to that modal's view.
    analytics.sendEvent {
      name { "Modal Response" }
      properties {
        putUserAndSPIDProps(state)
        putValue("activityLocation", "Service Area Changes Exist Without Saving Modal")
        putValue("response", response)
      }
    }
  }
}
