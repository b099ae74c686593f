/*
 * Sends analytics for the confirm-and-claim-business screen. onLoad reports a screen view, and the
 * other functions report taps and a successful claim, each with user and SPID properties drawn
 * from the current AppState.
 */
package com.pelvatia.sp.feature.registration.ui.claim

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object ClaimBusinessScreenAnalytics : ScreenAnalytics<AppState> {

    /**
     * Serves as both the screen name and the activityLocation of the tap events, so changing it
     * renames all of them.
     */
    const val SCREEN_NAME = "confirm and claim business"

    /**
     * prevState is ignored, and only currentState feeds the properties.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) =
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putValue("name", SCREEN_NAME)
                putUserAndSPIDProps(this, currentState)
            }
        }

    fun backButtonTapped(analytics: ALAnalytics, currentState: AppState) =
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putValue("activityLocation", SCREEN_NAME)
                // Both tap events share the name Item Tapped and differ only in this description.
                putValue("description", "view possible business match screen")
                putUserAndSPIDProps(this, currentState)
            }
        }

    fun confirmButtonTapped(analytics: ALAnalytics, currentState: AppState) =
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putValue("activityLocation", SCREEN_NAME)
                putValue("description", "submit business claim")
                putUserAndSPIDProps(this, currentState)
            }
        }

    fun businessClaimed(analytics: ALAnalytics, currentState: AppState, spId: Long) =
        analytics.sendEvent {
            // Unlike the tap events, this one carries no activityLocation.
            name { "Business Claimed" }
            properties {
                putUserAndSPIDProps(this, currentState)
                // The caller supplies spId; it is not read from currentState.
                putValue("serviceProviderId", spId)
            }
        }
}
