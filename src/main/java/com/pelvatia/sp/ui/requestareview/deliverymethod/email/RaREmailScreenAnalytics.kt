/*
 * Sends analytics for the email request-a-review screen. onLoad sends nothing, so a screen event
 * goes out only when tabSelected is called. Taps on inputs, category, answer and send controls go
 * through sendItemTappedEvent with SCREEN_NAME as the location. A successful submission sends its
 * own named event carrying the draft review id and a fixed review source. Every method takes the
 * current AppState; tabSelected and submissionSuccess pass it to putUserAndSPIDProps.
 */
package com.pelvatia.sp.ui.requestareview.deliverymethod.email

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object RaREmailScreenAnalytics : ScreenAnalytics<AppState> {

    private const val PROP_REVIEW_SOURCE = "reviewSource"
    private const val PROP_DRAFT_REVIEW_ID = "draftReviewId"
    private const val VALUE_REVIEW_SOURCE = "Pro App - Email Request"
    private const val SCREEN_NAME = "Request a Review : Email"

    /**
     * Sends nothing on state changes, so a screen event for this screen is sent only through
     * tabSelected.
     */
    override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) = Unit

    fun tabSelected(analytics: ALAnalytics, appState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putValue("name", SCREEN_NAME)
                putUserAndSPIDProps(appState)
            }
        }
    }

    fun inputSelected(analytics: ALAnalytics, appState: AppState, name: String) {
        // The field name is quoted inside the label, so a name of Email gives the label Selected
        // "Email".
        analytics.sendItemTappedEvent(appState, "Selected \"$name\"", SCREEN_NAME)
    }

    fun addNewCategory(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, "Add new category", SCREEN_NAME)
    }

    fun servicesPerformed(analytics: ALAnalytics, appState: AppState, servicesPerformed: Boolean) {
        // Turns the answer into Yes or No, so true gives a label ending in "- Yes".
        val isServicesPerformed = if (servicesPerformed) "Yes" else "No"
        analytics.sendItemTappedEvent(
            appState,
            "Selected answer to \"Was money paid or were services performed?\" - $isServicesPerformed",
            SCREEN_NAME
        )
    }

    fun sendTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, "Send email", SCREEN_NAME)
    }

    fun submissionSuccess(analytics: ALAnalytics, appState: AppState, draftReviewId: String) {
        analytics.sendEvent {
            name { "Review Request Sent" }
            properties {
                putUserAndSPIDProps(appState)
                // activityLocation carries the same screen name that tapped events pass as their
                // location, so this event can be tied to the same screen.
                putValue("activityLocation", SCREEN_NAME)
                putValue(PROP_DRAFT_REVIEW_ID, draftReviewId)
                putValue(PROP_REVIEW_SOURCE, VALUE_REVIEW_SOURCE)
            }
        }
    }
}
