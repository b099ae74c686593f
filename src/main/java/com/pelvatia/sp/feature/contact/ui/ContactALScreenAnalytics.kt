/*
 * Sends analytics for a contact screen: one screen-view event when the screen loads, then one
 * event per user action on it. Each action method takes the analytics sink and the app state, then
 * either builds a named event with user and SP ID properties or hands a description to
 * sendItemTappedEvent. Most events carry SCREEN_NAME as their location. The object keeps no state
 * beyond its constants.
 */
package com.pelvatia.sp.feature.contact.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object ContactALScreenAnalytics : ScreenAnalytics<AppState> {

    /**
     * The apostrophe is the Unicode right single quote, so any report filtering on this name must
     * match that character, not ASCII.
     */
    private const val SCREEN_NAME = "contact angie\u2019s list"

    /**
     * Public so callers can pass one of these as the description to intercomViewArticleTapped.
     */
    const val DESC_INTERCOM_UPDATING_PROFILE = "view intercom help center - first article - updating your profile"
    const val DESC_INTERCOM_COLL_RESP_REVIEWS = "view intercom help center - second article - collecting & responding to reviews"
    const val DESC_INTERCOM_RESP_LEADS_MSGS = "view intercom help center - third article - responding to leads & messages"
    const val DESC_INTERCOM_ALL_ARTICLES = "view intercom help center - all articles"

    private const val EVENT_AD_REQUEST_SENT = "Advertising Request Sent"
    private const val EVENT_CALL_AL_TAPPED = "Call AL Tapped"

    override fun onLoad(
        analytics: ALAnalytics,
        prevState: AppState,
        currentState: AppState
    ) {
        // A null sp reports false, so the property is always a Boolean.
        val isAdvertiser = currentState.session.sp?.isAdvertiser ?: false

        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putUserAndSPIDProps(this, currentState)
                putValue("isAdvertiser", isAdvertiser)
            }
        }
    }

    fun liveChatTapped(analytics: ALAnalytics, state: AppState, unreadMsgs: Boolean) {
        // For example, unreadMsgs true sends the unread-conversations description.
        val description = if (unreadMsgs) "view intercom screen - unread conversations" else "view intercom screen - start chat"
        analytics.sendItemTappedEvent(state, description, SCREEN_NAME)
    }

    fun emailALTapped(analytics: ALAnalytics, state: AppState, isCsm: Boolean) {
        val description = if (isCsm) "tapped on email - csm" else "tapped on email - business center"
        analytics.sendItemTappedEvent(state, description, SCREEN_NAME)
    }

    fun phoneALTapped(analytics: ALAnalytics, state: AppState, isCsm: Boolean) {
        // Sends its own named event with description and activityLocation set here, rather than
        // going through sendItemTappedEvent.
        analytics.sendEvent {
            name { EVENT_CALL_AL_TAPPED }
            properties {
                putUserAndSPIDProps(this, state)
                putValue("description", if (isCsm) "call csm" else "call business center")
                putValue("activityLocation", SCREEN_NAME)
            }
        }
    }

    fun intercomViewArticleTapped(analytics: ALAnalytics, state: AppState, description: String) {
        analytics.sendItemTappedEvent(state, description, SCREEN_NAME)
    }

    fun advertiseWithUsTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "advertise with us", SCREEN_NAME)
    }

    fun advertiseRequestSent(
        analytics: ALAnalytics,
        appState: AppState,
        success: Boolean
    ) {
        // Sent for both outcomes, so isSuccessful false records a failed request; unlike the tap
        // events it sets no activityLocation.
        analytics.sendEvent {
            name { EVENT_AD_REQUEST_SENT }
            properties {
                putUserAndSPIDProps(this, appState)
                putValue("isSuccessful", success)
            }
        }
    }
}
