package com.pelvatia.sp.ui.busmgmttools

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

/**
 * Quote and invoice flows share these events, and the intent string picks the wording and screen
 * name.
 */
internal object BmtScreenAnalytics : ScreenAnalytics<AppState> {
    private const val EVENT_DESCRIPTION_SEND_FEEDBACK =
        "submit business management tools feedback form"
    private const val SCREEN_NAME_CUSTOMER_CREATE_QUOTE =
        "create a quote - start building options"
    private const val SCREEN_NAME_CUSTOMER_CREATE_INVOICE =
        "create an invoice - start building options"
    private const val SCREEN_NAME_SEND_FEEDBACK =
        "send feedback - business management tools"

    fun customerBottomSheetLoaded(
        analytics: ALAnalytics,
        appState: AppState,
        intent: String
    ) {
        analytics.sendScreen {
            name {
                // Only the exact string "quotes" selects the quote screen name; any other intent,
                // including an empty or misspelled one, is reported as an invoice.
                when (intent) {
                    "quotes" -> SCREEN_NAME_CUSTOMER_CREATE_QUOTE
                    else -> SCREEN_NAME_CUSTOMER_CREATE_INVOICE
                }
            }
            properties { putUserAndSPIDProps(appState) }
        }
    }

    fun customerSelectClicked(
        analytics: ALAnalytics,
        appState: AppState,
        intent: String
    ) {
        // Tap events reuse the screen name that customerBottomSheetLoaded sends, so taps group
        // under that screen.
        when (intent) {
            "quotes" -> analytics.sendItemTappedEvent(
                appState = appState,
                description = "view customer list screen for creating a quote",
                activityLocation = SCREEN_NAME_CUSTOMER_CREATE_QUOTE
            )
            else -> analytics.sendItemTappedEvent(
                appState = appState,
                description = "view customer list screen for creating an invoice",
                activityLocation = SCREEN_NAME_CUSTOMER_CREATE_INVOICE
            )
        }
    }

    fun customerAddClicked(analytics: ALAnalytics, appState: AppState, intent: String) {
        when (intent) {
            "quotes" -> analytics.sendItemTappedEvent(
                appState = appState,
                description = "view add a new customer screen for creating a quote",
                activityLocation = SCREEN_NAME_CUSTOMER_CREATE_QUOTE
            )
            else -> analytics.sendItemTappedEvent(
                appState = appState,
                description = "view add a new customer screen for creating an invoice",
                activityLocation = SCREEN_NAME_CUSTOMER_CREATE_INVOICE
            )
        }
    }

    /**
     * Lead selection is also reported under the customer quote or invoice screen name, not a
     * lead-specific one.
     */
    fun leadSelectClicked(
        analytics: ALAnalytics,
        appState: AppState,
        intent: String
    ) {
        when (intent) {
            "quotes" -> analytics.sendItemTappedEvent(
                appState = appState,
                description = "view lead list screen for creating a quote",
                activityLocation = SCREEN_NAME_CUSTOMER_CREATE_QUOTE
            )
            else -> analytics.sendItemTappedEvent(
                appState = appState,
                description = "view lead list screen for creating an invoice",
                activityLocation = SCREEN_NAME_CUSTOMER_CREATE_INVOICE
            )
        }
    }

    //region Send Feedback screen

    fun feedbackSendScreenLoaded(analytics: ALAnalytics, appState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME_SEND_FEEDBACK }
            properties { putUserAndSPIDProps(appState) }
        }
    }

    fun feedbackEmailClicked(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(
            appState = appState,
            description = "view email app with email address",
            activityLocation = SCREEN_NAME_SEND_FEEDBACK
        )
    }

    fun feedbackSendClicked(analytics: ALAnalytics, appState: AppState) {
        // Uses the same description constant as feedbackSendSuccessful, so the tap and the success
        // event carry identical text.
        analytics.sendItemTappedEvent(
            appState = appState,
            description = EVENT_DESCRIPTION_SEND_FEEDBACK,
            activityLocation = SCREEN_NAME_SEND_FEEDBACK
        )
    }

    fun feedbackSendSuccessful(
        analytics: ALAnalytics,
        appState: AppState,
        feedbackText: String
    ) {
        // Sent as a plain event, not a tap, and only after a successful submit, so it counts
        // feedback actually delivered.
        analytics.sendEvent {
            name { "Feedback Submitted" }
            properties {
                putUserAndSPIDProps(appState)
                putValue("description", EVENT_DESCRIPTION_SEND_FEEDBACK)
                putValue("feedbackText", feedbackText)
            }
        }
    }

    //endregion

    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
    }
}
