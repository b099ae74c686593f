/*
 * Defines analytics for the active-lead messaging screen. onLoad sends nothing, and two
 * item-tapped events share the screen name and pass the screen state's recipientId as leadId
 * through putValueIfNotNull.
 */
package com.pelvatia.sp.feature.messageHaDetails.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object MessageHaDetailsScreenAnalytics : ScreenAnalytics<AppState> {

    private const val SCREEN_NAME = "messages - active lead"

    /**
     * Sends nothing, whatever the previous and current states are.
     */
    override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) {}

    // Custom events for HA screen
    fun onMessageSent(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "a user sends a message", SCREEN_NAME) {
            putValueIfNotNull("leadId", state.messageHaDetailsScreenState.recipientId)
        }
    }

    fun onCameraBtnTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "a user sends a picture", SCREEN_NAME) {
            putValueIfNotNull("leadId", state.messageHaDetailsScreenState.recipientId)
        }
    }

}
