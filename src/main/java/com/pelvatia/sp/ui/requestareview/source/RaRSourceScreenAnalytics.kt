/*
 * Sends analytics for the screen where the user picks whom to ask for a review. onLoad and
 * phoneContactsTapped each send a screen event whose name is also set as a "name" property, plus
 * user and service-provider properties taken from the given state. selectionTapped sends an
 * item-tapped event under this screen's name instead.
 */
package com.pelvatia.sp.ui.requestareview.source

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object RaRSourceScreenAnalytics : ScreenAnalytics<AppState> {

    private const val SCREEN_NAME = "Select Who To Request a Review From"
    private const val PHONE_CONTACTS_SCREEN_NAME = "Import from Contacts"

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
     * The label is built as Selected "name", so the given name appears quoted.
     */
    fun selectionTapped(analytics: ALAnalytics, appState: AppState, name: String) {
        analytics.sendItemTappedEvent(
            appState,
            "Selected \"$name\"",
            SCREEN_NAME
        )
    }

    /**
     * A screen event, not a tap event, is sent under the contacts-import name.
     */
    fun phoneContactsTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendScreen {
            name { PHONE_CONTACTS_SCREEN_NAME }
            properties {
                putValue("name", PHONE_CONTACTS_SCREEN_NAME)
                putUserAndSPIDProps(appState)
            }
        }
    }
}
