/*
 * Sends the analytics events for the create-account screen: a screen view on load, item-tapped
 * events for form submission and the user agreement and privacy policy links, and separate events
 * for a created account, a created business and field errors. Each method sends only through the
 * ALAnalytics it is given. The object keeps no state beyond string constants, so its methods can
 * be called in any order.
 */
package com.pelvatia.sp.feature.registration.ui.createaccount.v1

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.registration.domain.BusinessSignUpScreenFieldError
import com.google.gson.Gson

object CreateAccountScreenAnalyticsV1 : ScreenAnalytics<AppState> {
    internal const val SCREEN_NAME = "create account"
    internal const val VIEW_USER_AGREEMENT_DESC = "view service provider's user agreement site"
    internal const val VIEW_PRIVACY_POLICY_DESC = "view privacy policy site"
    internal const val SUBMIT_FORM_DESC = "submit create account form"

    /**
     * Both states are ignored here, and the screen name is sent as the screen name and also as its
     * "name" property.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties { putValue("name", SCREEN_NAME) }
        }
    }

    fun onSubmitAccount(
        analytics: ALAnalytics,
        currentState: AppState
    ) {
        analytics.sendItemTappedEvent(currentState, SUBMIT_FORM_DESC, SCREEN_NAME)
    }

    /**
     * This event carries only the given userId, unlike the business event, which also adds the
     * user and SPID properties read from the state.
     */
    fun onSuccessfullyCreatedAccount(analytics: ALAnalytics, userId: String) {
        analytics.sendEvent {
            name { "Account Created" }
            properties { putValue("userId", userId) }
        }
    }

    fun onSuccessfullyCreatedBusiness(
        analytics: ALAnalytics,
        currentState: AppState,
        spId: Long
    ) {
        analytics.sendEvent {
            name { "Business Created" }
            properties {
                putUserAndSPIDProps(currentState)
                putValue("serviceProviderId", spId)
            }
        }
    }

    /**
     * The errors and errorMessage values are JSON arrays built in list order, so position i in
     * each describes the same error. For example, two errors give errorCount 2 and two-element
     * arrays, and an empty list gives 0 and "[]".
     */
    fun onFieldError(
        analytics: ALAnalytics,
        currentState: AppState,
        errors: List<BusinessSignUpScreenFieldError>,
        gson: Gson
    ) {
        analytics.sendEvent {
            name { "Error" }
            properties {
                putValue("activityLocation", SCREEN_NAME)
                putUserAndSPIDProps(currentState)
                putValue("errorCount", errors.size)
                putValue("errors", gson.toJson(errors.map { it.error }))
                putValue("errorMessage", gson.toJson(errors.map { it.message }))
            }
        }
    }

    fun onViewUserAgreement(
        analytics: ALAnalytics,
        currentState: AppState
    ) {
        analytics.sendItemTappedEvent(currentState, VIEW_USER_AGREEMENT_DESC, SCREEN_NAME)
    }

    fun onViewPrivacyPolicy(
        analytics: ALAnalytics,
        currentState: AppState
    ) {
        analytics.sendItemTappedEvent(currentState, VIEW_PRIVACY_POLICY_DESC, SCREEN_NAME)
    }

    /**
     * These strings match the literal event and property names sent above, so a rename must change
     * both.
     */
    internal const val SUCCESSFUL_CREATE_ACCOUNT = "Account Created"
    internal const val SUCCESSFUL_CREATE_BUSINESS = "Business Created"
    internal const val ERROR = "Error"
    internal const val ERRORS = "errors"
    internal const val ERROR_COUNT = "errorCount"
    internal const val ERROR_MESSAGE = "errorMessage"
}
