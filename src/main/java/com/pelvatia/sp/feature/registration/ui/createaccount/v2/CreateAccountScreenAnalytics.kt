/*
 * Sends the create-account screen's analytics events: a screen view on load, item-tapped events
 * for the submit and user-agreement taps, success events for a new account and a new business, and
 * an error event when fields fail validation. Each function makes one send call on the ALAnalytics
 * it is given. The functions share only the string constants below and keep no state of their own.
 */
package com.pelvatia.sp.feature.registration.ui.createaccount.v2

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.registration.domain.BusinessSignUpScreenFieldError
import com.google.gson.Gson

object CreateAccountScreenAnalytics : ScreenAnalytics<AppState> {
    const val SCREEN_NAME = "create account"

    const val SUBMIT_FORM_DESC = "sign up Submit button"
    const val SUCCESSFUL_CREATE_ACCOUNT = "Account Created"
    const val SUCCESSFUL_CREATE_BUSINESS = "Business Created"

    const val ERROR = "Error"
    const val ERRORS = "errors"
    const val ERROR_COUNT = "errorCount"
    const val ERROR_MESSAGE = "errorMessage"
    const val VIEW_USER_AGREEMENT_DESC = "view service provider's user agreement site"


    /**
     * prevState is not used. The screen name is sent both as the screen's name and as a "name"
     * property.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putValue("name", SCREEN_NAME)
            }
        }
    }

    fun onSubmitAccount(analytics: ALAnalytics, currentState: AppState) {
        analytics.sendItemTappedEvent(currentState, SUBMIT_FORM_DESC, SCREEN_NAME)
    }

    /**
     * Only the userId is attached here; no AppState-derived properties are added.
     */
    fun onSuccessfullyCreatedAccount(analytics: ALAnalytics, userId: String) {
        analytics.sendEvent {
            name { SUCCESSFUL_CREATE_ACCOUNT }
            properties {
                putValue("userId", userId)
            }
        }
    }

    fun onSuccessfullyCreatedBusiness(analytics: ALAnalytics, currentState: AppState, spId: Long) {
        analytics.sendEvent {
            name { SUCCESSFUL_CREATE_BUSINESS }
            properties {
                putUserAndSPIDProps(currentState)
                putValue("serviceProviderId", spId)
            }
        }
    }

    fun onFieldError(
        analytics: ALAnalytics,
        currentState: AppState,
        errors: List<BusinessSignUpScreenFieldError>,
        gson: Gson
    ) {
        // The errors become two parallel JSON arrays in list order, one of each error's error
        // value and one of its message. For example, two errors give errorCount 2 and two-element
        // arrays. An empty list gives errorCount 0 and "[]" for both arrays.
        analytics.sendEvent {
            name { ERROR }
            properties {
                putValue("activityLocation", SCREEN_NAME)
                putUserAndSPIDProps(currentState)
                putValue(ERROR_COUNT, errors.size)
                putValue(ERRORS, gson.toJson(errors.map { it.error }.toList()))
                putValue(ERROR_MESSAGE, gson.toJson(errors.map { it.message }.toList()))
                // Builds the description "sign up Submit button result".
                putValue("description", SUBMIT_FORM_DESC + ' ' + "result")
            }
        }
    }

    fun onViewUserAgreement(analytics: ALAnalytics, currentState: AppState) {
        analytics.sendItemTappedEvent(currentState, VIEW_USER_AGREEMENT_DESC, SCREEN_NAME)
    }

    /**
     * Only the field name is sent, as the description, with no screen or user properties.
     */
    fun inputFieldHasFocus(analytics: ALAnalytics, inputField: String) {
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putValue("description", inputField)
            }
        }
    }
}
