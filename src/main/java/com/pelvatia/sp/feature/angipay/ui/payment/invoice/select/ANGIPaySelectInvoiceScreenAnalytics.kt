/*
 * Sends the analytics for the select-invoice screen: one screen event on load and two tap events.
 * Each event carries the same screen name, and the screen event gets user and SP ID properties
 * from the current state.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.invoice.select

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

internal object ANGIPaySelectInvoiceScreenAnalytics : ScreenAnalytics<AppState> {

    private const val SCREEN_NAME = "angi pay - select invoice"

    /**
     * Only currentState is read; prevState is ignored.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putUserAndSPIDProps(this, currentState)
            }
        }
    }

    /**
     * The label marks a tap that opens the create-invoice screen.
     */
    fun createInvoiceBtnTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, "view create invoice screen", SCREEN_NAME)
    }

    fun invoiceListItemTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, "view request payment screen - with invoice", SCREEN_NAME)
    }

}
