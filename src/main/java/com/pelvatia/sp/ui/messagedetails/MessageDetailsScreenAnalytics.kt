/*
 * Builds and sends the analytics for the message details screen: one screen event when it loads,
 * plus one event per user action. Each call builds its payload through the `ALAnalytics` DSL, with
 * the event name given in `name` and key/value pairs given in `properties`. Every payload starts
 * with `putUserAndSPIDProps` applied to the given `AppState`. The object keeps no state of its
 * own, so its methods can be called in any order.
 */
package com.pelvatia.sp.ui.messagedetails

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object MessageDetailsScreenAnalytics : ScreenAnalytics<AppState> {

    /**
     * Serves three roles: the screen name, the value of the "name" property, and the
     * "activityLocation" value on every event.
     */
    private const val SCREEN_NAME = "Message Details"

    private const val PROP_SCREEN_NAME = "name"
    private const val PROP_MESSAGE_ID = "messageId"
    private const val PROP_LEAD_ID = "leadId"
    private const val PROP_OFFER_ID = "offerId"
    private const val PROP_CALL_TAPPED = "callTapped"
    /**
     * Used as a property value, not a key: `callTapped` sends it under the "callTapped" key.
     */
    private const val PROP_CALL_MODAL_NAME = "Call to member"

    private const val VAL_RESPONSE_CALL = "Call"
    private const val VAL_RESPONSE_CANCEL = "Cancel"

    private const val EVENT_CALL_TAPPED = "Call Tapped"
    private const val EVENT_MESSAGE_SENT = "Message Sent"
    private const val EVENT_QUICK_REPLIES_DISPLAY = "Quick Replies Display"
    private const val EVENT_EO_ITEM_TAPPED = "EO Item Tapped"
    private const val EVENT_LEAD_ID_TAPPED = "Lead Tapped"

    /**
     * Only `current` is read; `previous` is ignored, so the user and SPID props reflect the state
     * after the load.
     */
    override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putValue(PROP_SCREEN_NAME, SCREEN_NAME)
                putUserAndSPIDProps(current)
            }
        }
    }

    fun callTapped(analytics: ALAnalytics, state: AppState) {
        // Requires at least one message, since element 0 is read. That first message's
        // `activityId` is what gets reported as "messageId".
        val activityId = state.messageDetailsScreenState.messages[0].activityId
        analytics.sendEvent {
            name { EVENT_CALL_TAPPED }
            properties {
                putUserAndSPIDProps(state)
                putValue(PROP_CALL_TAPPED, PROP_CALL_MODAL_NAME)
                putValue(PROP_MESSAGE_ID, activityId)
                putValue("activityLocation", SCREEN_NAME)
            }
        }
    }

    fun messageSent(analytics: ALAnalytics, state: AppState, messageId: Long) {
        analytics.sendEvent {
            name { EVENT_MESSAGE_SENT }
            properties {
                putUserAndSPIDProps(state)
                putValue("activityLocation", SCREEN_NAME)
                putValue(PROP_MESSAGE_ID, messageId)
            }
        }
    }

    fun quickReplyTapped(analytics: ALAnalytics, state: AppState, messageId: Long, quickReplyText: String) {
        analytics.sendEvent {
            // The event name is a literal with no matching constant, and the tapped reply's text
            // goes under "description".
            name { "Item Tapped" }
            properties {
                putUserAndSPIDProps(state)
                putValue("activityLocation", SCREEN_NAME)
                putValue(PROP_MESSAGE_ID, messageId)
                putValue("description", quickReplyText)
            }
        }
    }

    /**
     * Sends the same properties as `messageSent`, so only the event name separates the two.
     */
    fun quickRepliesDisplayed(analytics: ALAnalytics, state: AppState, messageId: Long) {
        analytics.sendEvent {
            name { EVENT_QUICK_REPLIES_DISPLAY }
            properties {
                putUserAndSPIDProps(state)
                putValue("activityLocation", SCREEN_NAME)
                putValue(PROP_MESSAGE_ID, messageId)
            }
        }
    }

    /**
     * This method and `quoteTapped` differ only in event name and description text; both report
     * `leadId` under "leadId".
     */
    fun eoItemTapped(analytics: ALAnalytics, state: AppState, leadId: Long) {
        analytics.sendEvent {
            name { EVENT_EO_ITEM_TAPPED }
            properties {
                putUserAndSPIDProps(state)
                putValue(PROP_LEAD_ID, leadId)
                putValue("activityLocation", SCREEN_NAME)
                putValue("description","Tapped on Deal in Message Details")
            }
        }
    }

    fun quoteTapped(analytics: ALAnalytics, state: AppState, leadId: Long) {
        analytics.sendEvent {
            name { EVENT_LEAD_ID_TAPPED }
            properties {
                putUserAndSPIDProps(state)
                putValue(PROP_LEAD_ID, leadId)
                putValue("activityLocation", SCREEN_NAME)
                putValue("description","Tapped on Quote in Message Details")
            }
        }
    }

}
