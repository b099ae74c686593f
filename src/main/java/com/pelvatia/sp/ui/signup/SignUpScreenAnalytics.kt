/*
 * Sends the sign-up screen's analytics: a screen view when the screen loads, and an event when the
 * call button is tapped. Both reports reuse SCREEN_NAME, once as the screen's name and once as the
 * activity location, so changing it changes both.
 */
package com.pelvatia.sp.ui.signup

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.data.redux.AppState

object SignUpScreenAnalytics : ScreenAnalytics<AppState> {

    private const val SCREEN_NAME = "Join"

    // Keys
    private const val PROP_SCREEN_NAME = "name"
    private const val PROP_CALL_TAPPED = "callTapped"
    private const val PROP_ACTIVITY_LOCATION = "activityLocation"

    // Values
    private const val VALUE_CALL_TAPPED = "Call to Sign Up"

    // Events
    private const val EVENT_CALL_AL_TAPPED = "Call AL Tapped"

    /**
     * Both states are ignored, so every load sends the same screen name and repeats it as a
     * property.
     */
    override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putValue(PROP_SCREEN_NAME, SCREEN_NAME)
            }
        }
    }

    /**
     * Invoked from SignUpViewEventHandler.callTapped just before the dialer is opened.
     */
    fun callTapped(analytics: ALAnalytics) {
        analytics.sendEvent {
            name { EVENT_CALL_AL_TAPPED }
            properties {
                putValue(PROP_CALL_TAPPED, VALUE_CALL_TAPPED)
                putValue(PROP_ACTIVITY_LOCATION, SCREEN_NAME)
            }
        }
    }
}
