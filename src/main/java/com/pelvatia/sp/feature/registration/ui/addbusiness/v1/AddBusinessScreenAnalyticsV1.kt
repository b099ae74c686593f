/*
 * Reports analytics for the add-business registration screen. It sends a screen event on load,
 * separate events for the phone tap, the submit tap and lead creation, and one error event
 * summarizing field validation errors. The object keeps no state, so callers pass the analytics
 * sink and, where user properties are needed, the current app state on each call.
 */
package com.pelvatia.sp.feature.registration.ui.addbusiness.v1

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.registration.domain.BusinessSignUpScreenFieldError
import com.google.gson.Gson

object AddBusinessScreenAnalyticsV1 : ScreenAnalytics<AppState> {

    /**
     * Used both as the screen name and as the activityLocation property of events.
     */
    const val SCREEN_NAME = "register business"
    const val LEAD_CREATED = "Lead Created"
    const val ERROR = "Error"

    const val ERROR_COUNT = "errorCount"
    const val ERRORS = "errors"
    const val ERROR_MESSAGE = "errorMessage"

    private const val ADD_BUSINESS_DESC = "submit add business form"

    /**
     * Only currentState feeds the properties, so the user and SPID values reflect the state after
     * loading.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putValue("name", SCREEN_NAME)
                putUserAndSPIDProps(currentState)
            }
        }
    }

    fun phoneNumberTapped(analytics: ALAnalytics) {
        analytics.sendEvent {
            name { "Call AL Tapped" }
            properties {
                putValue("activityLocation", SCREEN_NAME)
            }
        }
    }

    fun addBusinessTapped(analytics: ALAnalytics, currentState: AppState) {
        analytics.sendItemTappedEvent(currentState, ADD_BUSINESS_DESC, SCREEN_NAME)
    }

    fun onLeadCreated(analytics: ALAnalytics) {
        analytics.sendEvent { name { LEAD_CREATED } }
    }

    /**
     * Track all field errors as is as well as sending a summary of all of the errors
     */
    fun onFieldError(analytics: ALAnalytics, currentState: AppState, errors: List<BusinessSignUpScreenFieldError>, gson: Gson) {
        analytics.sendEvent {
            name { ERROR }
            properties {
                putValue("activityLocation", SCREEN_NAME)
                putUserAndSPIDProps(currentState)
                // The count is sent even when the list is empty, giving 0 alongside two "[]"
                // arrays.
                putValue(ERROR_COUNT, errors.size)
                // Both arrays are mapped from the same list in order, so index i of errors and
                // errorMessage describe the same field. For example, two errors give errorCount 2
                // and two two-element JSON arrays.
                putValue(ERRORS, errors.map{ it.error }.toList().let{ gson.toJson(it) })
                putValue(ERROR_MESSAGE, errors.map{ it.message }.toList().let{ gson.toJson(it) })
            }
        }
    }
}
