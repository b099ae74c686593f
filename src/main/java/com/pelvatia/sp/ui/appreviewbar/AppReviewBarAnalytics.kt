/*
 * Reports the app review bar's screen views and events to ALAnalytics, and each call attaches the
 * user and service-provider properties that putUserAndSPIDProps reads from AppState. onLoad sends
 * a screen whose name the caller chooses. itemTapped sends a fixed event name with a description
 * and a location. enjoyingPromptDisplayed works out its location and its criteria values from the
 * state before sending. The object keeps no state of its own, so every input arrives as a
 * parameter.
 */
package com.pelvatia.sp.ui.appreviewbar

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.mybusiness.ui.MyBusinessScreen
import com.pelvatia.sp.ui.leads.LeadsScreen
import com.pelvatia.sp.ui.messages.MessagesScreen
import com.pelvatia.sp.ui.reviews.ReviewsScreen

object AppReviewBarAnalytics {
    const val SCREEN_ENJOYING = "Enjoying?"
    const val SCREEN_RATING = "Enjoying? Rating"
    const val SCREEN_FEEDBACK = "Enjoying? Feedback"
    const val ENJOYING_PROMPTED = "Enjoying? Prompted"
    const val ENJOYING_YES = "tap \"Yes!\""
    const val ENJOYING_NEGATIVE = "tap \"Not Really\""
    const val ENJOYING_POSITIVE = "tap \"Okay, sure\""
    const val FEEDBACK_RATING_NEGATIVE = "\"tap \"No, Thanks\"\""
    const val EVENT_ITEM_TAPPED = "Item Tapped"
    const val PROP_DESCRIPTION = "description"
    const val PROP_ACTIVITY_LOCATION = "activityLocation"
    const val PROP_CRITERA_MET = "criteriaMet"
    const val PROP_SP_ID = "serviceProviderId"
    const val PROP_USER_ID = "userId"

    /**
     * The screen name is whatever screenType holds, and nothing checks it against the SCREEN_
     * constants.
     */
    fun onLoad(analytics: ALAnalytics, state: AppState, screenType: String) {
        analytics.sendScreen {
            name { screenType }
            properties { putUserAndSPIDProps(state) }
        }
    }

    fun itemTapped(analytics: ALAnalytics, state: AppState, description: String, location: String) {
        analytics.sendEvent {
            name { EVENT_ITEM_TAPPED }
            properties {
                putUserAndSPIDProps(state)
                // These keys are literal strings that match PROP_DESCRIPTION and
                // PROP_ACTIVITY_LOCATION, so renaming either constant does not change what this
                // event sends.
                putValue("description", description)
                putValue("activityLocation", location)
            }
        }
    }

    fun enjoyingPromptDisplayed(analytics: ALAnalytics, state: AppState) {
        // Determine the top-level screen Event Action is occurring on: "Account", "Messages", "Reviews", or "Leads"
        var topLevelScreen = ""

        // Only the top entry of rootNavigation is compared, and any other screen leaves
        // topLevelScreen empty, which is still sent as the location.
        if (state.rootNavigation.top.key == MyBusinessScreen) {
            topLevelScreen = "Account Screen"
        } else if (state.rootNavigation.top.key == MessagesScreen) {
            topLevelScreen = "Messages Screen"
        } else if (state.rootNavigation.top.key == ReviewsScreen) {
            topLevelScreen = "Reviews Screen"
        } else if (state.rootNavigation.top.key == LeadsScreen) {
            topLevelScreen = "Leads Screen"
        }

        // Generate list of criteria met based on what is over the trigger point
        // ex) "Review Response & Lead Details"
        val criteria = with(state.appReviewBar) {
            mutableListOf<String>().apply {
                // Checks run in this fixed order, so the list follows it: reviewResponses 3,
                // leadDetailsActions 1 and messagesSentActions 12 give "Review Response" then
                // "Message Sent".
                if (reviewResponses >= 2) add("Review Response")
                if (leadDetailsActions >= 5) add("Lead Details")
                if (messagesSentActions >= 10) add("Message Sent")
                if (profileEdit >= 1) add("Profile Edit")
            }
        }
        // Only the first two met criteria are joined, giving "Review Response & Message Sent" in
        // that example, while a single criterion sends an empty string and any beyond two are
        // dropped.
        val joinedCriteria = if (criteria.size >= 2) {
            criteria[0] + " & " + criteria[1]
        } else {
            ""
        }

        analytics.sendEvent {
            name { ENJOYING_PROMPTED }
            properties {
                putUserAndSPIDProps(state)
                putValue(PROP_ACTIVITY_LOCATION, topLevelScreen)
                putValue(PROP_CRITERA_MET, joinedCriteria)
            }
        }
    }
}
