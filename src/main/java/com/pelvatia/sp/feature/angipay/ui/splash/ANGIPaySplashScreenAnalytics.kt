/*
 * Sends the splash screen's analytics events, each carrying the user and SPID properties taken
 * from the app state passed in. onLoad reports the screen view when the screen loads. The other
 * two methods are called directly, one for the get-paid tap and one for a successful ANGI Pay
 * connection.
 */
package com.pelvatia.sp.feature.angipay.ui.splash

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object ANGIPaySplashScreenAnalytics : ScreenAnalytics<AppState> {
    /**
     * Used as the screen view name, as the tap event's screen argument and as the connection
     * event's activityLocation, so changing it renames all three.
     */
    private const val SCREEN_NAME = "welcome to angi pay splash screen"
    private const val ANGI_PAY_CONNECTED = "ANGI Pay Connected"

    /**
     * prevState is ignored, so only currentState supplies the properties.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putUserAndSPIDProps(currentState)
            }
        }
    }

    fun getPaidBtnTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(
            appState,
            "view next angi pay collect payment screen",
            SCREEN_NAME
        )
    }

    /**
     * Builds the event itself rather than using sendItemTappedEvent so it can add activityLocation
     * next to the user and SPID properties.
     */
    fun angiPayConnectedSuccess(analytics: ALAnalytics, state: AppState) {
        analytics.sendEvent {
            name { ANGI_PAY_CONNECTED }
            properties {
                putUserAndSPIDProps(state)
                putValue("activityLocation", SCREEN_NAME)
            }
        }
    }
}
