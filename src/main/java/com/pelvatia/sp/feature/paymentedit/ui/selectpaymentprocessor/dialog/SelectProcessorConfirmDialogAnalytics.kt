/*
 * Sends analytics for the processor-confirmation bottom sheet: a screen view when it loads and,
 * once a processor has been set, an event for one specific processor choice. Both calls attach
 * user and SPID properties from the app state, and the event reuses the screen name as its
 * activity location.
 */
package com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor.dialog

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object SelectProcessorConfirmDialogAnalytics : ScreenAnalytics<AppState> {
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putUserAndSPIDProps(currentState)
            }
        }
    }

    /**
     * The match is exact and case-sensitive, so any other processor string falls through the when
     * and sends nothing.
     */
    fun onProcessorSuccessfullySet(analytics: ALAnalytics, appState: AppState, processorToSelect: String) {
        // Only the ANGI Pay processor selection is tracked
        when (processorToSelect) {
            "ANGIPay" -> analytics.sendEvent {
                name { ANGI_PAY_SELECTED }
                properties {
                    putValue(
                        "activityLocation",
                        SCREEN_NAME
                    )
                    putUserAndSPIDProps(appState)
                }
            }
        }
    }

    private const val SCREEN_NAME = "confirm payment processor selection - select payment processor"
    private const val ANGI_PAY_SELECTED = "ANGI Pay Processor Selected"
}
