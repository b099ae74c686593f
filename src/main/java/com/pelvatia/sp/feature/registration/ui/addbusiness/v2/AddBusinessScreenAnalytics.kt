/*
 * Sends analytics records for the business registration screen. onLoad records a screen view named
 * by SCREEN_NAME, with user and SPID properties read from the current AppState. The other methods
 * send events when a caller reports a tap, input focus, a created lead or field validation errors.
 * The object keeps no state, so its methods can be called in any order.
 */
package com.pelvatia.sp.feature.registration.ui.addbusiness.v2

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.registration.domain.BusinessSignUpScreenFieldError
import com.google.gson.Gson

object AddBusinessScreenAnalytics : ScreenAnalytics<AppState> {

    /**
     * Passed as the description of the item-tapped event that addBusinessTapped sends.
     */
    private const val ADD_BUSINESS_DESC = "sign up ads form Save and Continue button"


    const val LEAD_CREATED = "Lead Created"
    const val ERROR = "Error"
    const val ERROR_COUNT = "errorCount"
    const val ERROR_MESSAGE = "errorMessage"
    const val ERRORS = "errors"
    const val SCREEN_NAME = "register business"


    /**
     * prevState is not read; only currentState supplies the user and SPID properties.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            this.name {
                SCREEN_NAME
            }
            this.properties {
                putValue("name", SCREEN_NAME)
                putUserAndSPIDProps(currentState)
            }
        }
    }

    /**
     * Unlike addBusinessTapped, this tap event carries no user or SPID properties.
     */
    fun phoneNumberTapped(analytics: ALAnalytics) {
        analytics.sendEvent {
            this.name {
                "Item Tapped"
            }

            this.properties {
                putValue("activityLocation", SCREEN_NAME)
                putValue("description", "prefer phone sign up")
            }
        }
    }

    fun addBusinessTapped(analytics: ALAnalytics, currentState: AppState) {
        analytics.sendItemTappedEvent(currentState, ADD_BUSINESS_DESC, SCREEN_NAME)
    }

    fun onLeadCreated(analytics: ALAnalytics) {
        analytics.sendEvent { this.name { LEAD_CREATED } }
    }

    /**
     * Error codes and messages go into two parallel JSON arrays, so index i in each refers to the
     * same field error. With two errors, errorCount is 2 and each array has two entries; an empty
     * list gives 0 and two empty arrays.
     */
    fun onFieldError(
        analytics: ALAnalytics,
        currentState: AppState,
        errors: List<BusinessSignUpScreenFieldError>,
        gson: Gson
    ) {
        analytics.sendEvent {
            name {
                ERROR
            }
            properties {
                putValue("activityLocation", SCREEN_NAME)
                putUserAndSPIDProps(currentState)
                putValue(ERROR_COUNT, errors.size)
                putValue(ERRORS, gson.toJson(errors.map { error -> error.error }.toList()))
                putValue(ERROR_MESSAGE, gson.toJson(errors.map { error -> error.message }.toList()))
            }
        }
    }

    /**
     * inputField becomes the description, and no activityLocation is set, so these events carry no
     * screen name.
     */
    fun inputFieldHasFocus(analytics: ALAnalytics, inputField: String) {
        analytics.sendEvent {
            this.name {
                "Item Tapped"
            }
            this.properties {
                putValue("description", inputField)
            }
        }
    }

}
