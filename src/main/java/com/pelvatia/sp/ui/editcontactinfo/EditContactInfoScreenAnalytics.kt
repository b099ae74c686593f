/*
 * Reports analytics for the account details screen: a screen event when it loads, and an
 * item-tapped event for deleting the account.
 */
package com.pelvatia.sp.ui.editcontactinfo

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object EditContactInfoScreenAnalytics : ScreenAnalytics<AppState> {

    private const val SCREEN_NAME = "account details"
    private const val DELETE_MY_ACCOUNT = "delete my account"

    override fun onLoad(
        analytics: ALAnalytics,
        previous: AppState,
        current: AppState
    ) {
        // Screen event named SCREEN_NAME, with user and SPID properties taken from the current
        // state and the name repeated as a property.
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putUserAndSPIDProps(this, current)
                putValue("name", SCREEN_NAME)
            }
        }
    }

    fun deleteYourAccountTapped(
            analytics: ALAnalytics,
            state: AppState
    ) {
        // SCREEN_NAME doubles as the activity location, tying the tap to this screen.
        analytics.sendItemTappedEvent(
                state,
                description = DELETE_MY_ACCOUNT,
                activityLocation = SCREEN_NAME
        )
    }
}
