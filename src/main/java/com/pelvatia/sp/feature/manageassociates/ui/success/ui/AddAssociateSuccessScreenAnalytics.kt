/*
 * Reports analytics for the add-associate success screen. onLoad sends a screen event named by
 * SCREEN_NAME, carrying the user and SPID properties taken from the current state. The
 * add-another-associate tap sends an item-tapped event tagged with the same screen name, so both
 * events group under one screen.
 */
package com.pelvatia.sp.feature.manageassociates.ui.success.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object AddAssociateSuccessScreenAnalytics : ScreenAnalytics<AppState> {
    private const val SCREEN_NAME = "add associate - success"

    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                // The name is sent both as the event name and as a "name" property, alongside
                // whatever putUserAndSPIDProps adds from currentState.
                putValue("name", SCREEN_NAME)
                putUserAndSPIDProps(this, currentState)
            }

        }
    }

    fun onAddAnotherAssociateBtnTapped(
        analytics: ALAnalytics,
        state: AppState
    ) {
        analytics.sendItemTappedEvent(
            state,
            "view add associate screen",
            SCREEN_NAME
        )
    }
}
