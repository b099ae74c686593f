/*
 * On each load of the FAQ screen, sends a screen event named "FAQ" to analytics. The event carries
 * user and SPID properties read from the current app state.
 */
package com.pelvatia.sp.ui.faq

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object FaqScreenAnalytics :
    ScreenAnalytics<AppState> {

    private const val SCREEN_NAME = "FAQ"

    override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putUserAndSPIDProps(current)
            }
        }
    }
}
