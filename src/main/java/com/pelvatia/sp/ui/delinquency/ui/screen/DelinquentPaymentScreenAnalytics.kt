/*
 * Reports analytics for the delinquency screen: one screen event when it loads and "Item Tapped"
 * events for the update-payment button, the phone link and the banner. Whether the account is
 * locked out picks the screen name, either "Lock Out" or "Delinquency Details", and that name is
 * reused as the tap event's activityLocation. onLoad reads the lockout flag from the current
 * state, while the two tap methods take it from the caller.
 */
package com.pelvatia.sp.ui.delinquency.ui.screen

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.delinquency.daysDelinquent
import com.pelvatia.sp.ui.delinquency.isLockedOut

object DelinquentPaymentScreenAnalytics : ScreenAnalytics<AppState> {
    private const val SCREEN_NAME_DETAILS = "Delinquency Details"
    private const val SCREEN_NAME_LOCK_OUT = "Lock Out"

    private const val UPDATE_INFO = "Update Advertising Payment Info"
    private const val CALL_PHONE = "AL Phone Number"

    private fun getScreenName(isLockedOut: Boolean) =
        when (isLockedOut) {
            true -> SCREEN_NAME_LOCK_OUT
            else -> SCREEN_NAME_DETAILS
        }

    /**
     * The previous state is ignored. A null sp counts as not locked out, giving "Delinquency
     * Details", and then isAdvertiser and daysDelinquent are sent as null.
     */
    override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) =
        getScreenName(current.session.sp?.isLockedOut() ?: false).let { screenName ->
            analytics.sendScreen {
                name { screenName }
                properties {
                    putUserAndSPIDProps(current)
                    putValue("name", screenName)
                    putValue("isAdvertiser", current.session.sp?.isAdvertiser)
                    putValue("daysDelinquent", current.session.sp?.daysDelinquent)
                }
            }
        }

    fun updatePaymentInfoPressed(
        analytics: ALAnalytics,
        isLockedOut: Boolean
    ) {
        sendItemTapped(
            analytics,
            UPDATE_INFO,
            getScreenName(isLockedOut)
        )
    }

    fun phoneTapped(
        analytics: ALAnalytics,
        isLockedOut: Boolean
    ) {
        sendItemTapped(
            analytics,
            CALL_PHONE,
            getScreenName(isLockedOut)
        )
    }

    /**
     * Unlike covidInformation, this does not add the user and SPID properties.
     */
    private fun sendItemTapped(
        analytics: ALAnalytics,
        description: String,
        activityLocation: String
    ) {
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putValue("description", description)
                putValue("activityLocation", activityLocation)
            }
        }
    }

    private const val DESC_COVID = "federal emergency funding banner"
    /**
     * The activityLocation is always "Delinquency Details", even when the account is locked out.
     */
    fun covidInformation(analytics: ALAnalytics, current: AppState) =
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putUserAndSPIDProps(current)
                putValue("description", DESC_COVID)
                putValue("activityLocation", SCREEN_NAME_DETAILS)
            }
        }
}
