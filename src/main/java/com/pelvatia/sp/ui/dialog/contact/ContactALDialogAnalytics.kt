/*
 * Sends the analytics for a contact dialog. onLoad reports the screen, and the three tap methods
 * report events. Each carries the user and SPID properties taken from the given AppState, plus a
 * description and this screen's name as the activity location. The object keeps no state, so
 * callers pass the analytics sink and the state on every call.
 */
package com.pelvatia.sp.ui.dialog.contact

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object ContactALDialogAnalytics : ScreenAnalytics<AppState> {
    private const val SCREEN_NAME = "contact angie’s list modal - non-advertiser"
    private const val DESC_PHONE_NUMBER_DIGITS = "phone number digits"
    private const val DESC_CALL_BUTTON = "call button"
    private const val DESC_TAPPED_ON_EMAIL = "tapped on email"

    /**
     * prevState is ignored, and only currentState feeds the properties.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putUserAndSPIDProps(currentState)
                putValue("name", SCREEN_NAME)
            }
        }
    }

    // Call AL Tapped
    fun onPhoneNumberClicked(analytics: ALAnalytics, appState: AppState) {
        // Shares its event name with onCallClicked, so only the description property tells a tap
        // on the number digits apart from a tap on the call button.
        analytics.sendEvent {
            name { "Call AL Tapped" }
            properties {
                putUserAndSPIDProps(appState)
                putValue("description", DESC_PHONE_NUMBER_DIGITS)
                putValue("activityLocation", SCREEN_NAME)
            }
        }
    }

    // Call AL Tapped
    fun onCallClicked(analytics: ALAnalytics, appState: AppState) {
        analytics.sendEvent {
            name { "Call AL Tapped" }
            properties {
                putUserAndSPIDProps(appState)
                putValue("description", DESC_CALL_BUTTON)
                putValue("activityLocation", SCREEN_NAME)
            }
        }
    }

    // Item Tapped
    fun emailPressed(analytics: ALAnalytics, appState: AppState) {
        // Goes through the shared item-tapped helper with the email description and this screen as
        // the location.
        analytics.sendItemTappedEvent(appState, DESC_TAPPED_ON_EMAIL, SCREEN_NAME)
    }
}
