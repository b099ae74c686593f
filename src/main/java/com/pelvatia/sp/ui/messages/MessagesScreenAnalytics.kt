/*
 * Sends two kinds of analytics for the messages screen: a screen view on load and an event when a
 * message card is tapped. Both attach user and SP ID properties from the app state. Both report
 * the same screen name, as "name" on the screen view and as "activityLocation" on the event.
 */
package com.pelvatia.sp.ui.messages

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.delinquency.getDeqlinquencyDetails

/** Analytics for [MessagesScreen]. */
object MessagesScreenAnalytics : ScreenAnalytics<AppState> {
    private const val EVENT_MESSAGE_TAPPED = "Message Tapped"
    private const val PROP_MESSAGE_ID = "messageId"
    private const val PROP_SCREEN_NAME = "name"

    const val SCREEN_NAME = "Messages Home"

    override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) {
        // Delinquency values are read from the current state only; the previous state is not used
        // here.
        val (daysDelinquent, ctaDisplayed) = getDeqlinquencyDetails(current)
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putValue(PROP_SCREEN_NAME, SCREEN_NAME)
                putUserAndSPIDProps(current)
                // The value is null when the session has no sp.
                putValue(
                    "isAdvertiser",
                    current.session.sp?.isAdvertiser
                )
                putValue("daysDelinquent", daysDelinquent)
                putValue("delinquencyCtadisplayed", ctaDisplayed)
            }
        }
    }

    /**
     * Event for when a message card was tapped.
     *
     * @param messageId the message ID
     */
    fun ALAnalytics.messageCardTapped(
        state: AppState,
        messageId: Long
    ) = sendEvent {
        name { EVENT_MESSAGE_TAPPED }
        properties {
            putUserAndSPIDProps(state)
            putValue("activityLocation", SCREEN_NAME)
            putValue(PROP_MESSAGE_ID, messageId)
        }
    }
}
