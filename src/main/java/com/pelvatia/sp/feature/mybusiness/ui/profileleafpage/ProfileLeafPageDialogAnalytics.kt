/*
 * Sends analytics for the visitor profile page: a screen event when the sheet loads, and an
 * item-tapped event when the user opens the share options. Both events carry properties taken from
 * the app state.
 */
package com.pelvatia.sp.feature.mybusiness.ui.profileleafpage

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object ProfileLeafPageDialogAnalytics : ScreenAnalytics<AppState> {

    const val SCREEN_NAME = "visitor profile page"

    /**
     * Only currentState is read to fill the user and SPID properties, and prevState is ignored, so
     * a caller can pass the same state twice.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties { putUserAndSPIDProps(currentState) }
        }
    }

    fun onShareProfileLeafPageTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state,
                "view share options to share visitor profile page",
                "visitor profile page")
    }
}
