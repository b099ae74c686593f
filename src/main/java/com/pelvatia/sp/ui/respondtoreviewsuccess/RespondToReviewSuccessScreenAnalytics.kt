/*
 * Sends one screen-view event each time the response-success screen loads, with user and SPID
 * properties read from the current state.
 */
package com.pelvatia.sp.ui.respondtoreviewsuccess

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

/** Analytics for [RespondToReviewSuccessScreen]. */
object RespondToReviewSuccessScreenAnalytics : ScreenAnalytics<AppState> {
    private const val PROP_SCREEN_NAME = "name"

    private const val SCREEN_NAME = "Respond To Review Success"

    /**
     * The previous state is ignored; only current feeds the properties.
     */
    override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                // The same screen name goes out both as the event name and as this property.
                putValue(PROP_SCREEN_NAME, SCREEN_NAME)
                putUserAndSPIDProps(this, current)
            }
        }
    }
}
