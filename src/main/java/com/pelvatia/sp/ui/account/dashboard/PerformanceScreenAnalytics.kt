/*
 * Reports analytics for the performance metrics screen: a screen view on load, an event saying
 * whether an advertising request succeeded, a screen view when the estimated calls tooltip is
 * clicked, and an item-tapped event for the contacts calculation FAQ. The object holds no state,
 * so its methods can be called in any order. The first three methods add user and SP ID properties
 * taken from the AppState they are given.
 */
package com.pelvatia.sp.ui.account.dashboard

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object PerformanceScreenAnalytics : ScreenAnalytics<AppState> {

    const val MODAL_NAME_LEARN_MORE = "EO Learn More Modal"

    /**
     * Only the current state is read; previous is ignored. The screen name is sent twice: as the
     * screen's name and as the "name" property.
     */
    override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putUserAndSPIDProps(this, current)
                putValue(PROP_SCREEN_NAME, SCREEN_NAME)
            }

        }
    }

    fun advertiseRequestSent(analytics: ALAnalytics, appState: AppState, success: Boolean) {
        analytics.sendEvent {
            name { EVENT_ADVERTISE_REQUEST_SENT }
            properties {
                putUserAndSPIDProps(this, appState)
                putValue(PROP_IS_SUCCESSFUL, success)
            }
        }
    }

    fun estimatedCallsToolTipClicked(analytics: ALAnalytics, appState: AppState) {
        // The tooltip click is reported as a screen view rather than an event, and it carries no
        // screen-name property.
        analytics.sendScreen {
            name { ESTIMATED_CALLS_TOOPTIP }
            properties {
                putUserAndSPIDProps(this, appState)
            }

        }
    }

    fun howWeCalculateContactsTapped(analytics: ALAnalytics, appState: AppState){
        // Delegates to the shared item-tapped helper, passing this screen's name as the source.
        analytics.sendItemTappedEvent(
            appState,
            DESC_VIEW_CALCULATE_CONTACTS_SCREEN,
            SCREEN_NAME
        )
    }

    private const val SCREEN_NAME = "performance metrics"
    private const val DESC_VIEW_CALCULATE_CONTACTS_SCREEN  = "view calculate contacts faq screen"

    private const val EVENT_ADVERTISE_REQUEST_SENT = "Advertising Request Sent"
    private const val PROP_IS_SUCCESSFUL = "isSuccessful"
    private const val PROP_SCREEN_NAME = "name"
    private const val ESTIMATED_CALLS_TOOPTIP = "Estimated Calls Tool Tip"
}
