/*
 * Sends analytics for the select-a-recipient bottom sheet: a screen event when it loads, with user
 * and SPID properties taken from the current app state, and an item-tapped event for each of its
 * two reported taps. All three events share the same SCREEN_NAME, so they are grouped under one
 * screen.
 */
package com.pelvatia.sp.feature.collectpayment.selectrecipient

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object SelectRecipientBottomSheetDialogAnalytics : ScreenAnalytics<AppState> {
    /**
     * The screen properties come only from currentState.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties { putUserAndSPIDProps(this, currentState) }
        }
    }

    fun addRecipientTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, ADD_RECIPIENT_TAPPED_DESCRIPTION, SCREEN_NAME)
    }

    fun recipientCardTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, RECIPIENT_TAPPED_DESCRIPTION, SCREEN_NAME)
    }
    private const val SCREEN_NAME = "angi pay - select a recipient"
    private const val ADD_RECIPIENT_TAPPED_DESCRIPTION = "view add a recipient screen"
    private const val RECIPIENT_TAPPED_DESCRIPTION = "view apply invoice to payment question screen"
}
