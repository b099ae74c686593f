/*
 * Reports analytics for the request-payment screen: a screen view on load, taps on its buttons and
 * an error in the category field. Each call tags its event with the same screen name, so all
 * events group under one activity location. The caller passes in the analytics sink and the app
 * state, and the object keeps no state of its own.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.request

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState
import com.google.gson.Gson
import java.util.Locale

object ANGIPayRequestPaymentScreenAnalytics : ScreenAnalytics<AppState> {
    private const val SCREEN_NAME = "angi pay - request payment"

    /**
     * prevState is ignored, and only currentState supplies the user and SPID properties.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name {
                SCREEN_NAME
            }
            properties {
                putUserAndSPIDProps(this, currentState)
            }
        }
    }

    fun removeInvoiceBtnTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, "remove invoice on the request a payment screen", SCREEN_NAME)
    }

    fun importInvoiceBtnTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, "import invoice on the request a payment screen", SCREEN_NAME)
    }

    fun sendRequestBtnTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, "send payment request on the request a payment " +
            "screen via email", SCREEN_NAME)
    }

    /**
     * Always reports exactly one error, so errorCount is fixed at 1 and errors names only the lead
     * category field.
     */
    fun onCategoryTextFieldError(analytics: ALAnalytics, appState: AppState, gson: Gson, errorMsg: String) {
        analytics.sendEvent {
            name {
                "Error"
            }
            properties {
                putUserAndSPIDProps(this, appState)
                putValue("activityLocation", SCREEN_NAME)
                putValue("errorCount", 1)
                putValue("errors", gson.toJson(listOf("lead category")).lowercase(Locale.getDefault()))
                // Both lists become JSON arrays and are then lowercased in the device's default
                // locale, so the message text changes too: "Required" is sent as ["required"].
                putValue("errorMessage", gson.toJson(listOf(errorMsg)).lowercase(Locale.getDefault()))
            }
        }
    }

    fun onSendSmsRequestPaymentBtnTapped(analytics: ALAnalytics, state: AppState) {
        // The label ties this tap to an SMS request that follows one already sent by email, and
        // onNotNowBtnTapped records the decline.
        analytics.sendItemTappedEvent(state, "send sms payment request after sending by email", SCREEN_NAME)
    }

    fun onNotNowBtnTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "do not send sms payment request after sending by email", SCREEN_NAME)
    }
}
