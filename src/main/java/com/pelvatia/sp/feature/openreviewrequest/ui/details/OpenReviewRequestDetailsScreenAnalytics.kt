/*
 * Sends analytics for the open review request details screen: a screen view on load, a tap event
 * for the reminder form and a Review Request Reminder event. The screen view and the reminder
 * event read the selected request, so it must already be set in state.
 */
package com.pelvatia.sp.feature.openreviewrequest.ui.details

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.openreviewrequest.domain.OpenReviewRequestState

object OpenReviewRequestDetailsScreenAnalytics : ScreenAnalytics<AppState> {

    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        val openReviewRequestState = currentState.openReviewRequestState
        val screenName = openReviewRequestState.getScreenName()
        // Throws if no request is selected, so the screen must load after
        // ToOpenReviewRequestDetailsScreen has stored one.
        val draftReviewId = openReviewRequestState.selectedRequestedReview!!.draftReviewId

        analytics.sendScreen {
            name { screenName }
            properties {
                putValue("name", screenName)
                putUserAndSPIDProps(currentState)
                putValue("draftReviewId", draftReviewId)
            }
        }
    }

    /**
     * Sends fixed labels naming the eligible variant, whatever the selected request's reminders
     * are.
     */
    fun onReminderTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(
            state,
            "submit review request reminder form",
            "review request details - eligible to remind"
        )
    }

    fun onSmsAttemptedSend(analytics: ALAnalytics, state: AppState) {
        val openReviewRequestState = state.openReviewRequestState
        val draftReviewId = openReviewRequestState.selectedRequestedReview!!.draftReviewId

        analytics.sendEvent {
            name { "Review Request Reminder" }
            properties {
                putUserAndSPIDProps(state)
                putValue("draftReviewId", draftReviewId)
            }
        }
    }

    private fun OpenReviewRequestState.getScreenName(): String {
        // Any non-null first reminder marks the request ineligible. A null or empty reminders
        // list, or a null first entry, leaves it eligible; one stored reminder gives the
        // ineligible name.
        return if (this.selectedRequestedReview?.reminders?.firstOrNull() != null) {
            "review request details - ineligible to remind"
        } else {
            "review request details - eligible to remind"
        }
    }
}
