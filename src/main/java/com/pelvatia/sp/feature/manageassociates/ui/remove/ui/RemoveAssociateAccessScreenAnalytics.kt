/*
 * Sends analytics for the remove-associate-access screen. On load it sends a screen event carrying
 * user and SPID properties. When the remove button is tapped it sends an item-tapped event under
 * the same location.
 */
package com.pelvatia.sp.feature.manageassociates.ui.remove.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object RemoveAssociateAccessScreenAnalytics : ScreenAnalytics<AppState> {

    /**
     * Used both as the screen name and as the activity location, which ties tap events to this screen.
     */
    private const val SCREEN_NAME = "remove associate access"

    /**
     * Only currentState is read; prevState is ignored.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties { putUserAndSPIDProps(currentState) }
        }
    }

    /**
     * The event handler calls this before it dispatches the remove action, so the state passed in
     * is the state before removal.
     */
    fun onRemoveAccessBtnTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(
            state,
            description = "submit remove associate access",
            activityLocation = SCREEN_NAME
        )
    }

}
