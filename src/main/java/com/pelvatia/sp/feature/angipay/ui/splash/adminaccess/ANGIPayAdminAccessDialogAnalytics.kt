/*
 * Reports the admin-access-required screen on the payment processor splash to analytics under one
 * fixed screen name, with user and SPID properties taken from the app state.
 */
package com.pelvatia.sp.feature.angipay.ui.splash.adminaccess

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object ANGIPayAdminAccessDialogAnalytics : ScreenAnalytics<AppState> {

    private const val SCREEN_NAME =
        "admin access required - select payment processor on welcome to angi pay splash screen"

    /**
     * prevState is ignored, and each call sends one screen event built only from currentState.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            this.name { SCREEN_NAME }
            this.properties { putUserAndSPIDProps(currentState) }
        }
    }
}
