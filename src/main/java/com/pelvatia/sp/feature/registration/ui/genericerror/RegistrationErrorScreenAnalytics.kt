/*
 * Builds the analytics payloads for the registration error screen. onLoad reports a screen view,
 * and the three tap methods each send an event with this screen's name as its activityLocation.
 * Every payload also carries user and SP ID properties, which putUserAndSPIDProps takes from the
 * current AppState.
 */
package com.pelvatia.sp.feature.registration.ui.genericerror

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object RegistrationErrorScreenAnalytics : ScreenAnalytics<AppState> {

    /**
     * Only currentState feeds the payload, and prevState is ignored.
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

    fun phoneNumberTapped(analytics: ALAnalytics, currentState: AppState) {
        analytics.sendEvent {
            name { "Call AL Tapped" }
            properties {
                putValue("activityLocation", SCREEN_NAME)
                putUserAndSPIDProps(currentState)
            }
        }
    }

    /**
     * Back and sign-out taps share the event name "Item Tapped" and differ only by description, so
     * that field is what tells them apart.
     */
    fun backButtonTapped(analytics: ALAnalytics, currentState: AppState) {
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putValue("activityLocation", SCREEN_NAME)
                putValue("description", "view previous screen")
                putUserAndSPIDProps(currentState)
            }
        }
    }

    fun signOutTapped(analytics: ALAnalytics, currentState: AppState) {
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putValue("activityLocation", SCREEN_NAME)
                putValue("description", "view unauthenticated home screen")
                putUserAndSPIDProps(currentState)
            }
        }
    }

    /**
     * This one value serves as both the screen name and the activityLocation, so renaming it
     * changes both reports.
     */
    const val SCREEN_NAME = "unexpected registration error"
}
