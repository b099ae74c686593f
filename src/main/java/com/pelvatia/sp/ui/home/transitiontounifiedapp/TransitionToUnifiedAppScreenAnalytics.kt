/*
 * Reports a screen view for the transition modal. On load it sends a fixed screen name with
 * properties read from the current app state; prevState is never read.
 */
package com.pelvatia.sp.ui.home.transitiontounifiedapp

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object TransitionToUnifiedAppScreenAnalytics : ScreenAnalytics<AppState> {
    private const val SCREEN_NAME = "phase one migration modal to unified app"

    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        return analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                // The dual-advertiser flag comes from the state at load time. The shared helper
                // then adds the user and SPID properties to the same property set.
                putValue("isDualAdvertiser", currentState.session.isDualAdvertiser)
                putUserAndSPIDProps(currentState)
            }
        }
    }
}
