/*
 * Reports a screen view when the screen loads and item-tap events, both tagged with SCREEN_NAME,
 * and holds the description strings for the screen's sections.
 */
package com.pelvatia.sp.feature.profileediting.ui.profiledetails

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object ProfileDetailsScreenAnalytics : ScreenAnalytics<AppState> {
    /**
     * Only currentState is read and prevState is ignored; the screen name goes out both as the
     * event name and as a "name" property, next to the properties added by putUserAndSPIDProps.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putValue("name", SCREEN_NAME)
                putUserAndSPIDProps(currentState)
            }
        }

    }

    /**
     * Passes this screen's name to the shared item-tap sender, so a caller supplies only the state
     * and the tap description.
     */
    fun itemTapped(analytics: ALAnalytics, state: AppState, description: String) {
        analytics.sendItemTappedEvent(state, description, ProfileDetailsScreenAnalytics.SCREEN_NAME)
    }

    const val SCREEN_NAME: String = "profile details"
    const val DESC_VIEW_BUSINESS_DETAILS: String = "view business details screen"
    const val DESC_VIEW_BUSINESS_HIGHLIGHTS: String = "view business highlights screen"
    const val DESC_VIEW_HOURS: String = "view hours screen"
    const val DESC_VIEW_SERVICES_OFFERED: String = "view services offered screen"
    const val DESC_VIEW_LICENSING: String = "view licensed, bonded, and insured screen"
    const val DESC_VIEW_GENERAL_INFO: String = "view general information screen"
    const val DESC_VIEW_HEALTH_SAFETY_MEASURES: String = "view health & safety measures profile update screen"
}
