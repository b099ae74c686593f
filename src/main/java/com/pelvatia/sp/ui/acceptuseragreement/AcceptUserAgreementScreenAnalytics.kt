/*
 * Reports analytics for the terms-acceptance screen: onLoad sends a screen view when the screen
 * loads, and acceptTerms sends an "Item Tapped" event. Both calls attach the user and SPID
 * properties from the current state and use SCREEN_NAME as the location.
 */
package com.pelvatia.sp.ui.acceptuseragreement

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object AcceptUserAgreementScreenAnalytics : ScreenAnalytics<AppState> {
    private const val SCREEN_NAME = "agree to terms"

    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putValue("name", SCREEN_NAME)
                putUserAndSPIDProps(currentState)
            }
        }
    }

    /**
     * The event handler calls this on accept, before it dispatches the accept action, so the
     * properties reflect the state at the moment of the tap.
     */
    fun acceptTerms(analytics: ALAnalytics, currentState: AppState) {
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putUserAndSPIDProps(currentState)
                putValue("description", "submit accept terms form")
                putValue("activityLocation", SCREEN_NAME)
            }
        }
    }
}
