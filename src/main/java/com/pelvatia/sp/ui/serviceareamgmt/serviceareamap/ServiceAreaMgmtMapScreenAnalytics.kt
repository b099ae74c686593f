/*
 * Sends analytics for the service-area map screen: a screen view on load, and events for taps on
 * the map, legend and center-view control. Each event is built from the AppState passed in.
 */
package com.pelvatia.sp.ui.serviceareamgmt.serviceareamap

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object ServiceAreaMgmtMapScreenAnalytics : ScreenAnalytics<AppState> {
    const val SCREEN_NAME = "service areas : map"

    /**
     * Only the current state is read; previous is ignored.
     */
    override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putValue("name", SCREEN_NAME)
                putUserAndSPIDProps(current)
            }
        }
    }

    /**
     * zoomLevel and selectionStatus are sent exactly as the caller gives them, with no checks.
     */
    fun mapTapped(analytics: ALAnalytics, state: AppState, zoomLevel: Int, selectionStatus: String) {
        analytics.sendEvent {
            name { "Map Tapped" }
            properties {
                putUserAndSPIDProps(state)
                putValue("zoomLevel", zoomLevel)
                putValue("selectionStatus", selectionStatus)
            }
        }
    }

    /**
     * Both tap helpers call sendItemTappedEvent with SCREEN_NAME and differ only in the item
     * label.
     */
    fun legendTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "view legend", SCREEN_NAME)
    }

    fun centerMapViewTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "center view", SCREEN_NAME)
    }
}
