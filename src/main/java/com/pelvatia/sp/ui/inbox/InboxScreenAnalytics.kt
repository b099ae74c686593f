/*
 * Sends analytics for the message inbox: a screen event when it loads, and item-tapped events when
 * a conversation is opened or a new message is composed. Every event uses the same screen name,
 * and the user and service-provider properties come from the passed app state.
 */
package com.pelvatia.sp.ui.inbox

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedCorrectActivityLocationEvent
import com.pelvatia.sp.data.redux.AppState

object InboxScreenAnalytics : ScreenAnalytics<AppState> {

    private const val SCREEN_NAME = "message inbox"
    private const val VIEW_MESSAGE = "view message"
    private const val COMPOSE_TAP = "compose tap"

    override fun onLoad(
        analytics: ALAnalytics,
        previous: AppState,
        current: AppState
    ) {
        // Only the current state is read; previous is not used.
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putValue("name", SCREEN_NAME)
                putUserAndSPIDProps(current)
            }
        }
    }

    fun onOpenExistingConversation(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedCorrectActivityLocationEvent(
            state,
            VIEW_MESSAGE,
            SCREEN_NAME
        )
    }

    fun onOpenComposeNewMessage(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedCorrectActivityLocationEvent(
            state,
            COMPOSE_TAP,
            SCREEN_NAME
        )
    }
}
