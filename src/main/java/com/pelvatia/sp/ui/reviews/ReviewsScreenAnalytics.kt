/*
 * Sends analytics screen calls and tap events for the reviews screen, built from the app state.
 * onLoad sends nothing, so the screen call only goes out when a caller passes the open review
 * request count to sendScreenCall. Review taps send a named event with the review id. The other
 * tap methods send a generic item-tapped event with a description and the screen name. rarTapped
 * and requestReviewClicked send the same description, and so do viewOpenReviewRequestsTapped and
 * openReviewRequestsClicked.
 */
package com.pelvatia.sp.ui.reviews

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.delinquency.getDeqlinquencyDetails

object ReviewsScreenAnalytics : ScreenAnalytics<AppState> {
    private const val EVENT_REVIEW_TAPPED = "Review Tapped"
    const val SCREEN_NAME = "reviews"
    private const val PROP_SCREEN_NAME = "name"
    private const val PROP_REVIEW_ID = "reviewId"
    private const val VALUE_DESCRIPTION_REVIEW_TAPPED = "review tapped"
    private const val VALUE_DESCRIPTION_RAR_TAPPED = "view request a review screen"

    /**
     * This is left empty, so loading the screen sends no event.
     */
    override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) {
    }

    fun sendScreenCall(analytics: ALAnalytics, current: AppState, openReviewRequestCount: Int) {
        // Both values come from the app state and become screen properties.
        val (daysDelinquent, ctaDisplayed) = getDeqlinquencyDetails(current)
        // This is true when the screen state holds at least one review.
        val reviewDisplayed = current.reviewsScreenState.reviews.isNotEmpty()
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putValue(PROP_SCREEN_NAME, SCREEN_NAME)
                putUserAndSPIDProps(current)
                // The value is null when the session has no sp.
                putValue("isAdvertiser", current.session.sp?.isAdvertiser)
                putValue("daysDelinquent", daysDelinquent)
                putValue("delinquencyCtadisplayed", ctaDisplayed)
                putValue("openReviewCount", openReviewRequestCount)
                putValue("reviewsDisplayed", reviewDisplayed)
            }
        }

    }

    /**
     * Unlike the other taps, this one sends its own event name and carries the review id.
     */
    fun reviewTapped(analytics: ALAnalytics, state: AppState, reviewId: Long) {
        analytics.sendEvent {
            name { EVENT_REVIEW_TAPPED }
            properties {
                putUserAndSPIDProps(state)
                putValue(PROP_REVIEW_ID, reviewId)
                putValue("description", VALUE_DESCRIPTION_REVIEW_TAPPED)
            }
        }
    }

    fun rarTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, VALUE_DESCRIPTION_RAR_TAPPED, SCREEN_NAME)
    }

    fun viewOpenReviewRequestsTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "view open review requests screen", SCREEN_NAME)
    }

    fun raRCardTapped(analytics: ALAnalytics, appState: AppState) {
        // The escaped quotes are part of the description string that is sent.
        analytics.sendItemTappedEvent(
            appState, "Selected \"Get More Reviews\"", SCREEN_NAME
        )
    }

    fun requestReviewClicked(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, VALUE_DESCRIPTION_RAR_TAPPED, SCREEN_NAME)
    }

    fun openReviewRequestsClicked(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(
            appState, "view open review requests screen", SCREEN_NAME
        )
    }
}
