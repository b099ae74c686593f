/*
 * Sends analytics for the photo rotate screen. On load it sends a screen event carrying the user
 * and SPID properties taken from the current state. The rotate and done taps each send an
 * item-tapped event, and every event carries the same screen name.
 */
package com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.Rotate

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object PhotoEditHubRotateAnalytics : ScreenAnalytics<AppState> {

    private const val screenName: String = "photo upload - rotate photo"

    /**
     * Only currentState feeds the screen properties; prevState is not read.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {

        analytics.sendScreen {
            name { screenName }
            properties {
                putValue("name", screenName)
                putUserAndSPIDProps(currentState)
            }
        }
    }

    fun onRotateTapped(analytics: ALAnalytics, state: AppState){
        analytics.sendItemTappedEvent(state, "rotate photo", screenName)
    }

    fun onDoneTapped(analytics: ALAnalytics, state: AppState){
        analytics.sendItemTappedEvent(state, "submit photo edits", screenName)
    }
}
