/*
 * Sends analytics for the add-bank-account flow. On load it sends a screen view with user and SP
 * ID properties taken from the current AppState. It also sends item-tapped events for the
 * first-step Next button, the final Add Bank Account button and a failed add request, each passing
 * the AppState, a description and a location to sendItemTappedEvent.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.number.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

internal object AddBankAccountScreenAnalytics : ScreenAnalytics<AppState> {
    /**
     * SCREEN_NAME is used both as the screen name and as the "name" property. Properties are read
     * from currentState only.
     */
    override fun onLoad(
        analytics: ALAnalytics,
        prevState: AppState,
        currentState: AppState
    ) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putValue("name", SCREEN_NAME)
                putUserAndSPIDProps(currentState)
            }
        }
    }

    fun onNextTapped(
        analytics: ALAnalytics,
        state: AppState
    ) {
        analytics.sendItemTappedEvent(
            appState = state,
            description = NEXT_TAPPED_DESCRIPTION,
            activityLocation = SCREEN_NAME
        )
    }

    fun onAddBankAccountTapped(
        analytics: ALAnalytics,
        state: AppState
    ) {
        analytics.sendItemTappedEvent(
            appState = state,
            description = ADD_BANK_ACCOUNT_TAPPED_DESCRIPTION,
            activityLocation = ADD_BANK_ACCOUNT_TAPPED_LOCATION
        )
    }

    /**
     * The failure is sent as an item-tapped event with the same step-two location as the final
     * button, so only the description tells the two apart.
     */
    fun onAddBankAccountApiError(
        analytics: ALAnalytics,
        state: AppState
    ) {
        analytics.sendItemTappedEvent(
            appState = state,
            description = ADD_BANK_ACCOUNT_API_ERROR_DESCRIPTION,
            activityLocation = ADD_BANK_ACCOUNT_TAPPED_LOCATION
        )
    }

    /**
     * SCREEN_NAME also serves as the Next tap location. The step-two location below is shared by
     * the final button and the API error events.
     */
    private const val SCREEN_NAME: String = "angi pay - add bank account 1"
    private const val NEXT_TAPPED_DESCRIPTION: String =
        "tap next button on first step of add bank account screen"
    private const val ADD_BANK_ACCOUNT_TAPPED_LOCATION: String =
        "angi pay - add bank account 2"
    private const val ADD_BANK_ACCOUNT_TAPPED_DESCRIPTION: String =
        "tap add bank account button on final step of add bank account screen"
    private const val ADD_BANK_ACCOUNT_API_ERROR_DESCRIPTION: String =
        "Add bank account API failure"
}
