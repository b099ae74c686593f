/*
 * Sends a screen event each time the add-associate screen loads, using a fixed screen name as both
 * event name and "name" property, plus user and SP ID properties.
 */
package com.pelvatia.sp.feature.manageassociates.ui.add.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object AddAssociateScreenAnalytics : ScreenAnalytics<AppState> {
    private const val SCREEN_NAME = "add associate"

    override fun onLoad(
        analytics: ALAnalytics,
        prevState: AppState,
        currentState: AppState
    ) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putValue("name", SCREEN_NAME)
                // These properties come from currentState only; prevState is not read here.
                putUserAndSPIDProps(currentState)
            }
        }
    }
}
