/*
 * Reports analytics for the add-bank-account success screen: one screen event when it loads and
 * one tap event for each of its two buttons. All three are tagged with the same screen name.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.success

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object AddBankAccountSuccessScreenAnalytics : ScreenAnalytics<AppState> {

    /**
     * The screen event and both tap events share this name, so changing it changes how all three
     * are grouped.
     */
    private const val SCREEN_NAME = "angi pay - add bank account success screen"
    private const val REQUEST_PAYMENT_TAPPED_DESCRIPTION = "tap request a payment button on add bank account success screen"
    private const val ANGI_PAY_ACTIVITY_TAPPED = "tap go to angi pay transactions button on add bank account success screen"

    /**
     * Reads only currentState and ignores prevState, so the properties that putUserAndSPIDProps
     * adds come from the latest state.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {

        analytics.sendScreen {
            name { SCREEN_NAME }
            properties { putUserAndSPIDProps(currentState) }
        }

    }

    fun onRequestPaymentTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, REQUEST_PAYMENT_TAPPED_DESCRIPTION, SCREEN_NAME)
    }

    fun onAngiPayActivityTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, ANGI_PAY_ACTIVITY_TAPPED, SCREEN_NAME)
    }

}
