/*
 * Sends analytics for the welcome screen where users choose to sign in or register. It sends a
 * screen view on load and Item Tapped events for the register, sign-in and funding banner taps.
 */
package com.pelvatia.sp.ui.registration

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object RegistrationLaunchScreenAnalytics : ScreenAnalytics<AppState> {

    /**
     * Both states are ignored. The screen name is sent both as the screen name and as the name
     * property.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putValue(PROP_SCREEN_NAME, SCREEN_NAME)
            }
        }
    }

    fun register(analytics: ALAnalytics) = sendItemTapped(analytics, DESC_REGISTER)
    fun signIn(analytics: ALAnalytics) = sendItemTapped(analytics, DESC_SIGN_IN)

    /**
     * Shared by register and signIn. Unlike covidInformation, it adds no user or SPID properties,
     * only the description and the location.
     */
    private fun sendItemTapped(analytics: ALAnalytics, description: String) {
        analytics.sendEvent {
            name { EVENT_ITEM_TAPPED }
            properties {
                putValue(PROP_DESCRIPTION, description)
                putValue(PROP_ACTIVITY_LOCATION, SCREEN_NAME)
            }
        }
    }

    private const val DESC_COVID = "federal emergency funding banner"
    /**
     * Adds user and SPID properties from the given state before the description and location.
     */
    fun covidInformation(analytics: ALAnalytics, current: AppState) {
        analytics.sendEvent {
            name { EVENT_ITEM_TAPPED }
            properties {
                putUserAndSPIDProps(current)
                putValue(PROP_DESCRIPTION, DESC_COVID)
                putValue(PROP_ACTIVITY_LOCATION, SCREEN_NAME)
            }
        }
    }

    /**
     * The screen name also serves as the activityLocation value of every tap event.
     */
    private const val SCREEN_NAME = "welcome - sign in or register"
    private const val EVENT_ITEM_TAPPED = "Item Tapped"
    private const val DESC_REGISTER = "view register business screen"
    private const val DESC_SIGN_IN = "view sign in screen"
    private const val PROP_ACTIVITY_LOCATION = "activityLocation"
    private const val PROP_DESCRIPTION = "description"
    private const val PROP_SCREEN_NAME = "name"
}
