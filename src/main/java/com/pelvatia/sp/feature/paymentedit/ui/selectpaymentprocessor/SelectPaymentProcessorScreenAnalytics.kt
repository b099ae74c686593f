/*
 * Reports analytics events for the payment processor selection screen. When the screen loads, it
 * sends a screen event whose properties come from putUserAndSPIDProps on the current state. It
 * sends item-tapped events for the angi pay option and for the business management tools learn
 * more button, and these use the same screen name as the screen event.
 */
package com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object SelectPaymentProcessorScreenAnalytics : ScreenAnalytics<AppState> {
    private const val SCREEN_NAME = "select payment processor"
    private const val DESC_TAPPED_SQUARE =
        "view payment processor selection confirmation screen - square"
    private const val DESC_TAPPED_ANGI_PAY =
        "view payment processor selection confirmation screen - angi pay"

    /**
     * This uses only currentState, not prevState, so the screen event is sent on every load,
     * whatever changed between the states.
     */
    override fun onLoad(
        analytics: ALAnalytics,
        prevState: AppState,
        currentState: AppState
    ) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putUserAndSPIDProps(currentState)
            }
        }
    }

    fun onAngiPayOptionTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(
            appState,
            DESC_TAPPED_ANGI_PAY,
            SCREEN_NAME
        )
    }

    /**
     * This sends its description inline instead of through a constant, but it is tagged with the
     * same screen name as the other events.
     */
    fun onBmtAdLearnMoreBtnTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(
            appState,
            "view learn more about business management tools screen",
            SCREEN_NAME
        )
    }
}
