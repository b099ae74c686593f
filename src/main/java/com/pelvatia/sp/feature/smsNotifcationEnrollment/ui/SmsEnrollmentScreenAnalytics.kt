/*
 * Sends analytics for the SMS enrollment screen: a screen view on load, tap events for the policy
 * links and the submit button, and an error event when the phone number is rejected. onLoad and
 * the error event add user and SPID properties from the given state. The tap methods pass the
 * state and screen name on to sendItemTappedEvent.
 */
package com.pelvatia.sp.feature.smsNotifcationEnrollment.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState
import com.google.gson.Gson

object SmsEnrollmentScreenAnalytics : ScreenAnalytics<AppState> {
    /**
     * Used as the screen name on load and as the location of every tap and error event, so all of
     * this screen's events share one label.
     */
    private val SCREEN_NAME = "enable sms - provide mobile number and optin"
    /**
     * prevState is not read; only currentState feeds the properties.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putUserAndSPIDProps(this, currentState)
            }
        }
    }

    fun onSpUserAgreementLinkTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "view service provider's user agreement site", SCREEN_NAME)
    }

    fun onPrivacyPolicyLinkTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "view privacy policy site", SCREEN_NAME)
    }

    fun onEnableSmsItemTappedSuccess(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "submit enable sms form", SCREEN_NAME)
    }

    /**
     * Reports a failed submit as a generic Error event naming the phone number field. errorCount
     * is fixed at 1 because only that one field is listed, and gson turns the list into a JSON
     * array string.
     */
    fun onEnableSmsItemTappedFail(analytics: ALAnalytics, state: AppState, gson: Gson) {
        analytics.sendEvent {
            name { "Error" }
            properties {
                putValue("activityLocation", SCREEN_NAME)
                putValue("errorCount", 1)
                putValue("errors", gson.toJson(listOf("sms_mobile_number_edit_text")))
                putValue("errorMessage", "A valid phone number is required")
                putUserAndSPIDProps(this, state)
            }
        }

    }
}
