/*
 * Reports Message Details screen views and tap events to ALAnalytics, tagging each with user and
 * SPID properties read from AppState via putUserAndSPIDProps. onLoad sends the screen view from
 * the current state. callTapped, eoItemTapped and quoteTapped send named events that all carry
 * activityLocation set to the screen name.
 */
package com.pelvatia.sp.feature.messageAlDetails.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

/**
 * Analytics for the Message Details screen.
 */
object MessageAlDetailsScreenAnalytics : ScreenAnalytics<AppState> {

    /**
     * Used as the screen's name, as its name property and as every event's activityLocation, so
     * renaming it changes all three.
     */
    private const val SCREEN_NAME = "Message Details"
    private const val EVENT_CALL_TAPPED = "Call Tapped"
    private const val PROP_CALL_TAPPED = "callTapped"
    private const val PROP_SCREEN_NAME = "name"
    private const val PROP_MESSAGE_ID = "messageId"
    /**
     * Sent as the value of the callTapped property, not as a key.
     */
    private const val PROP_CALL_MODAL_NAME = "Call to member"
    private const val EVENT_LEAD_ID_TAPPED = "Lead Tapped"
    private const val EVENT_EO_ITEM_TAPPED = "EO Item Tapped"
    private const val PROP_LEAD_ID = "leadId"

    override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putValue(PROP_SCREEN_NAME, SCREEN_NAME)
                putUserAndSPIDProps(this, current)
            }
        }
    }

    /**
     * Requires a non-empty message list. Otherwise this throws before any event is sent.
     */
    fun callTapped(analytics: ALAnalytics, state: AppState) {
        // The first message of the thread identifies the conversation
        val messageThread = state.messageDetailsScreenState.messages[0]
        // Sent as messageId; for a thread whose first message has activityId 42, the event carries
        // messageId 42.
        val messageId = messageThread.activityId
        analytics.sendEvent {
            name { EVENT_CALL_TAPPED }
            properties {
                putUserAndSPIDProps(this, state)
                putValue(PROP_CALL_TAPPED, PROP_CALL_MODAL_NAME)
                putValue(PROP_MESSAGE_ID, messageId)
                putValue("activityLocation", SCREEN_NAME)
            }
        }
    }

    /**
     * Records a tap on a deal. It sends the same leadId and activityLocation properties as
     * quoteTapped and differs only in event name and description.
     */
    fun eoItemTapped(analytics: ALAnalytics, state: AppState, leadId: Long) {
        analytics.sendEvent {
            name { EVENT_EO_ITEM_TAPPED }
            properties {
                putUserAndSPIDProps(this, state)
                putValue(PROP_LEAD_ID, leadId)
                putValue("activityLocation", SCREEN_NAME)
                putValue("description", "Tapped on Deal in Message Details")
            }
        }
    }

    fun quoteTapped(analytics: ALAnalytics, state: AppState, leadId: Long) {
        analytics.sendEvent {
            name { EVENT_LEAD_ID_TAPPED }
            properties {
                putUserAndSPIDProps(this, state)
                putValue(PROP_LEAD_ID, leadId)
                putValue("activityLocation", SCREEN_NAME)
                putValue("description", "Tapped on Quote in Message Details")
            }
        }
    }
}
