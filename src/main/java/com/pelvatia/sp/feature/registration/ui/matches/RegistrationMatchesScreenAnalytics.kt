/*
 * Sends the analytics for the matches screen: a screen view on load and an "Item Tapped" event for
 * each kind of tap. The two tap events share their name and activity location and differ only in
 * the description. All three add user and SPID properties taken from the current state, which the
 * event handler passes in at tap time.
 */
package com.pelvatia.sp.feature.registration.ui.matches

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object RegistrationMatchesScreenAnalytics : ScreenAnalytics<AppState> {
    const val SCREEN_NAME: String = "possible business match"

    /**
     * Only currentState feeds the properties; prevState is not read.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }

            properties {
                // The screen name is sent both as the screen name and as a "name" property.
                putValue("name", SCREEN_NAME)
                putUserAndSPIDProps(this, currentState)
            }
        }
    }

    fun businessTapped(analytics: ALAnalytics, currentState: AppState) {
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                // This literal matches SCREEN_NAME but is typed out separately, so changing the
                // constant does not change it.
                putValue("activityLocation", "possible business match")
                putValue("description", "view claim this business screen")
                putUserAndSPIDProps(this, currentState)
            }
        }
    }

    /**
     * Apart from the description, this event is identical to the business tap event.
     */
    fun continueTapped(analytics: ALAnalytics, currentState: AppState) {
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putValue("activityLocation", "possible business match")
                putValue("description", "submit business information already provided")
                putUserAndSPIDProps(this, currentState)
            }
        }
    }
}
