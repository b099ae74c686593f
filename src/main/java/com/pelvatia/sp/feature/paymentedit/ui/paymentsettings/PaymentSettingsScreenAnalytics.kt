/*
 * Sends a screen-view analytics event under SCREEN_NAME each time onLoad is called, reading only
 * the current app state and ignoring the previous one.
 */
package com.pelvatia.sp.feature.paymentedit.ui.paymentsettings

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object PaymentSettingsScreenAnalytics : ScreenAnalytics<AppState> {

    private const val SCREEN_NAME = "payment settings"

    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            // User and SP ID properties are taken from currentState, so they match the state at
            // the moment of loading.
            properties { putUserAndSPIDProps(currentState) }
        }
    }
}
