/*
 * Sends analytics for the dialog that asks whether to apply a payment to an invoice. onLoad
 * reports a screen view with user and SPID properties. Button taps are sent as item-tapped events
 * under the same screen name, with the yes or no description constant.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.invoice.confirm

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object ANGIPayApplyInvoiceConfirmDialogAnalytics : ScreenAnalytics<AppState> {

    /**
     * Shared by the screen view and the tap events so both are grouped under this one screen.
     */
    private const val SCREEN_NAME = "angi pay - apply payment to invoice question"

    const val DESC_APPLY_INVOICE_CONFIRM_OPTION_YES = "view select an invoice screen"

    const val DESC_APPLY_INVOICE_CONFIRM_OPTION_NO = "view request payment screen - without invoice"

    /**
     * Only currentState is read; prevState plays no part.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putUserAndSPIDProps(currentState)
            }
        }
    }

    fun applyInvoiceConfirmOptionButtonTapped(
        analytics: ALAnalytics,
        appState: AppState,
        description: String
    ) {
        analytics.sendItemTappedEvent(appState, description, SCREEN_NAME)
    }
}
