/*
 * Sends the delete-account analytics. A screen event is sent when the sheet loads, an item-tapped
 * event when deletion is confirmed, and a deletion event that carries the typed reason. Every
 * event takes its user properties from the state it is given.
 */
package com.pelvatia.sp.ui.deleteaccount

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object DeleteAccountBottomSheetAnalytics : ScreenAnalytics<AppState> {
    private const val ACCOUNT_DELETE_REASON_TEXT = "accountDeleteReasonText"
    private const val DELETE_MY_ACCOUNT = "confirm account deletion"
    private const val SCREEN_NAME = "delete account"

    /**
     * prevState is not read. Only currentState supplies the user properties.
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
                putValue("name", SCREEN_NAME)
            }
        }
    }

    fun deleteMyAccountTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, DELETE_MY_ACCOUNT, SCREEN_NAME)
    }

    fun accountDeleted(analytics: ALAnalytics, state: AppState) {
        analytics.sendEvent {
            name { "Account Deleted" }
            properties {
                putUserAndSPIDProps(state)
                // Reads the reason text from whatever state is passed in, so the caller must pass
                // a state that still holds the input.
                putValue(ACCOUNT_DELETE_REASON_TEXT, state.deleteAccountScreenState.reasonInput.text)
            }
        }
    }
}
