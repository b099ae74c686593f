/*
 * Reports analytics for the review details screen: a screen view on load, and an "Item Tapped"
 * event for each of the two response buttons. Every payload is built from the AppState passed in,
 * with SCREEN_NAME used as both the screen name and the event location.
 */
package com.pelvatia.sp.ui.reviewdetails

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object ReviewDetailsScreenAnalytics : ScreenAnalytics<AppState> {

    private const val SCREEN_NAME = "Review Details"

    private const val PROP_SCREEN_NAME = "name"

    override fun onLoad(
        analytics: ALAnalytics,
        previous: AppState,
        current: AppState
    ) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                // The screen name is repeated under the "name" property, next to the user and SPID
                // props read from the current state.
                putValue(PROP_SCREEN_NAME, SCREEN_NAME)
                putUserAndSPIDProps(current)
            }
        }
    }

    fun onRespondToReviewTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                // This requires a signed-in user, because !! throws when state.session.user is
                // null.
                putValue("userId", state.session.user!!.id)
                putValue("activityLocation", SCREEN_NAME)
                putValue("description", "Respond to Review Tapped")
                // This may be null, since reviewId in ReviewDetailsScreenState defaults to null.
                putValue("reviewId", state.reviewDetailsState.reviewId)
            }
        }
    }

    fun onEditResponseTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putValue("userId", state.session.user!!.id)
                putValue("activityLocation", SCREEN_NAME)
                putValue("description", "Edit Review Response")
            }
        }
    }
}
